// Stand-in for the support library's AppCompatResources under its shrunk name; hands on to
// android.support.v7.content.res.AppCompatResources.
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.content.res.AppCompatResources;

public final class b {
    /** The colour state list of the resource. */
    public static ColorStateList a(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
