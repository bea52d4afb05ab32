/*
 * Tints a menu item's icon with a given colour; it does nothing when the item or its icon is null.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.MenuItem;

public final class MenuIconTinter {

    public static void tintIcon(MenuItem item, int color) {
        if (item == null) {
            return;
        }
        Drawable drawable = item.getIcon();
        if (drawable == null) {
            return;
        }

        drawable = DrawableCompat.wrap(drawable);
        // mutate() gives the wrapped drawable its own state, so the tint stays off other users of
        // the same icon.
        DrawableCompat.setTint(drawable.mutate(), color);
        item.setIcon(drawable);
    }
}
