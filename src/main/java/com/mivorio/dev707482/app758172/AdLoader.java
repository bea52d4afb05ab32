/*
 * Each call builds a new AdFallbackManager and resets its index before asking for a network, so
 * every screen's ad layout starts at the head of the chain.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hands a screen's ad layout to the fallback chain, starting from its first network.
 */
final class AdLoader {
    static void load(Activity activity, LinearLayout adLayout) {
        FallbackController controller = new AdFallbackManager();
        controller.resetFallbackIndex();
        controller.getNextFallbackNetwork(activity, adLayout);
    }
}
