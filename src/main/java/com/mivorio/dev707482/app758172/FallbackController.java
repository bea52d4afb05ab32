/*
 * Callers reset the index before asking for a network, as AdLoader does.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.view.View;

public interface FallbackController {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View view);
}
