package com.mivorio.dev707482.app758172;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

/**
 * Glide target that hands the loaded palette to a PaletteCallback instead of displaying anything.
 */
public final class PaletteTarget extends com.bumptech.glide.f.b.a {
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        // Integer.MIN_VALUE requests the original size
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.callback = callback;
    }

    private PaletteTarget( int width, int height) {
        this.width = width;
        this.height = height;
    }
    private final int height;
    private final int width;

    @Override
    public void a(com.bumptech.glide.f.b.g sizeReadyCallback) {
        // Reports the fixed size given at construction. Values the check rejects throw before the
        // callback runs.
        if (!com.bumptech.glide.h.h.a(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        sizeReadyCallback.a(width, height);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        Palette colors = (Palette) resource;
        // With no callback, the result is dropped.
        if (callback != null)
            callback.onPaletteReady(colors);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }
}
