/*
 * Shows Glide images in an ImageView with an optional ColorMatrix colour filter, and keeps the
 * last shown drawable so it can be started, stopped and refiltered. onResourceReady may wrap a
 * near-square static image in a SquaringDrawable, filters it and lets the base class display it,
 * then stores, loops and starts it. onStart and onStop start and stop the stored drawable, and
 * setColorMatrix refilters and redisplays it at once.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

public class ColorMatrixTarget extends ImageViewTarget {
    private ColorMatrix colorMatrix;
    /**
     * Null until the first onResourceReady; until then onStart, onStop and setColorMatrix do
     * nothing.
     */
    private GlideDrawable drawable;
    private int loopCount;

    public ColorMatrixTarget(ImageView view, ColorMatrix matrix) {
        this(view, matrix, (byte) 0);
    }

    private ColorMatrixTarget(ImageView view, ColorMatrix matrix, byte flags) {
        super(view);
        // LOOP_FOREVER is passed to every drawable this target shows, through setLoopCount.
        this.loopCount = GlideDrawable.LOOP_FOREVER;
        this.colorMatrix = matrix;
    }

    private void showDrawable(GlideDrawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        if (this.drawable != null) {
            this.drawable.start();
        }
    }

    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        if (this.drawable != null) {
            // Passing null clears the stored matrix but leaves the current drawable's filter in
            // place, so only later loads come out unfiltered.
            if (colorMatrix != null) {
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                // mutate gives this drawable its own state, so the filter does not spread to other
                // drawables sharing the same constant state.
                this.drawable.mutate();
                this.drawable.setColorFilter(colorFilter);
                this.drawable.setLoopCount(this.loopCount);
                showDrawable(this.drawable);
            }
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    public void onResourceReady(GlideDrawable resource,
            GlideAnimation<? super GlideDrawable> transition) {
        if (!resource.isAnimated()) {
            // A 200x198 view gives about 1.01 and a 100x100 image gives 1.0, both within 0.05, so
            // the image is wrapped at a side of 200. A view of height 0 gives an infinite or NaN
            // ratio and fails the test, and animated images skip the check.
            float viewRatio = (float) ((ImageView) this.view).getWidth() / (float) ((ImageView) this.view).getHeight();
            float intrinsicRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            if (Math.abs(viewRatio - 1.0F) <= 0.05F && Math.abs(intrinsicRatio - 1.0F) <= 0.05F) {
                resource = new SquaringDrawable(resource, ((ImageView) this.view).getWidth());
            }
        }

        if (resource != null && this.colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }

        // The drawable is stored and started only after the base class has shown it.
        super.onResourceReady(resource, transition);
        this.drawable = resource;
        resource.setLoopCount(this.loopCount);
        resource.start();
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable drawable) {
        super.onLoadFailed(exception, drawable);
    }

    @Override
    protected final void setResource(Object resource) {
        // The cast holds because this target only receives GlideDrawables, which the Object
        // overload of onResourceReady also assumes.
        this.showDrawable((GlideDrawable) resource);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // Routes the raw-typed callback to the GlideDrawable overload.
        this.onResourceReady((GlideDrawable) resource, transition);
    }

    @Override
    public final void onStop() {
        if (this.drawable != null) {
            this.drawable.stop();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    @Override
    public final void setDrawable(Drawable placeholder) {
        // With a matrix set, a drawable that an animation hands in is mutated and filtered the same
        // way as loaded images. Null is shown as is.
        if (this.colorMatrix != null && placeholder != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
            placeholder.mutate();
            placeholder.setColorFilter(colorFilter);
        }

        ((ImageView) this.view).setImageDrawable(placeholder);
    }
}
