// Stand-in for the support library's DrawableCompat under its shrunk name; hands on to
// android.support.v4.graphics.drawable.DrawableCompat.
package android.support.v4.a.a;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class a {
    /** Wraps the drawable so that it can be tinted. */
    public static Drawable e(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** Tints the drawable with the colour. */
    public static void a(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
