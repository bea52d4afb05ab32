// Stand-in for Glide 3's GlideDrawable under its shrunk name: a drawable that may animate.
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class b extends Drawable implements Animatable {
    /** True when the drawable animates. */
    public abstract boolean a();

    /** Sets how often the animation loops; -1 for its own count. */
    public abstract void a(int loopCount);
}
