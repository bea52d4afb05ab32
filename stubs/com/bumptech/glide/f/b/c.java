// Stand-in for Glide 3's ImageViewTarget under its shrunk name: shows placeholders and errors
// through c(Drawable), a ready resource through a(Object), and sizes loads by its view.
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public abstract class c extends a {
    protected final ImageView h;

    public c(ImageView view) {
        h = view;
    }

    /** Reports the view's size once it has been laid out. */
    @Override
    public void a(final g callback) {
        if (com.bumptech.glide.h.h.a(h.getWidth(), h.getHeight())) {
            callback.a(h.getWidth(), h.getHeight());
            return;
        }
        h.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (com.bumptech.glide.h.h.a(h.getWidth(), h.getHeight())) {
                    h.getViewTreeObserver().removeOnPreDrawListener(this);
                    callback.a(h.getWidth(), h.getHeight());
                }
                return true;
            }
        });
    }

    @Override
    public void a(Drawable placeholder) {
        c(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    public void b(Drawable placeholder) {
        c(placeholder);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        a(resource);
    }

    /** Shows a placeholder or error drawable. */
    public void c(Drawable drawable) {
        h.setImageDrawable(drawable);
    }

    /** Shows the loaded resource. */
    protected abstract void a(Object resource);
}
