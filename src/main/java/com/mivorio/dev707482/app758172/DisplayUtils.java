/*
 * Converts dp to pixels: at xxhdpi the density is 3, so 2dp gives Math.round(6.0), which is 6px.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;

final class DisplayUtils {
    /**
     * Pixels for the given dp at the display's density, rounded to the nearest pixel.
     */
    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
