// Stand-in for Glide 3's BaseTarget under its shrunk name: a load's target, whose callbacks do
// nothing until a subclass overrides them.
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

public abstract class a {
    /** Asks for the size to load at. */
    public abstract void a(g callback);

    /** The resource has loaded. */
    public abstract void a(Object resource, com.bumptech.glide.f.a.c transition);

    /** The load failed. */
    public void a(Exception e, Drawable errorDrawable) {
    }

    /** The load started. */
    public void a(Drawable placeholder) {
    }

    /** The load was cleared. */
    public void b(Drawable placeholder) {
    }

    /** The owner started. */
    public void a() {
    }

    /** The owner stopped. */
    public void b() {
    }
}
