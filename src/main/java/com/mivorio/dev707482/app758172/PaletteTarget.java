/*
 * Glide target that asks for the original size and hands each decoded resource, cast to Palette,
 * to a PaletteCallback.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget {
    /**
     * May be null; then results are dropped.
     */
    PaletteCallback callback;

    public PaletteTarget(PaletteCallback callback) {
        // SIZE_ORIGINAL for both sides passes the check in getSize, so Glide gets the size at once
        // without a layout pass.
        this(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.callback = callback;
    }

    private PaletteTarget( int width, int height) {
        this.width = width;
        this.height = height;
    }
    private final int height;
    private final int width;

    @Override
    public void getSize(SizeReadyCallback sizeReadyCallback) {
        // Only fires for sizes that are neither positive nor SIZE_ORIGINAL; the public constructor
        // always passes SIZE_ORIGINAL.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
        sizeReadyCallback.onSizeReady(width, height);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // A resource that is not a Palette throws ClassCastException here.
        Palette colors = (Palette) resource;
        if (callback != null)
            callback.onPaletteReady(colors);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }
}
