package com.mivorio.dev707482.app758172;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that applies an optional ColorMatrix as a colour filter to loaded drawables and
 * placeholders.
 */
public class ColorMatrixTarget extends com.bumptech.glide.f.b.c {
    private ColorMatrix colorMatrix;
    private com.bumptech.glide.load.resource.a.b drawable;
    private int loopCount;

    public ColorMatrixTarget(ImageView view, ColorMatrix matrix) {
        this(view, matrix, (byte) 0);
    }

    private ColorMatrixTarget(ImageView view, ColorMatrix matrix, byte flags) {
        super(view);
        // -1 is passed to every drawable this target shows, through a(loopCount).
        this.loopCount = -1;
        this.colorMatrix = matrix;
    }

    private void showDrawable(com.bumptech.glide.load.resource.a.b drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }

    @Override
    public final void a() {
        if (this.drawable != null) {
            this.drawable.start();
        }
    }

    /**
     * A null matrix leaves any existing filter in place. A non-null one is applied only after a
     * drawable has been loaded.
     */
    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        if (this.drawable != null) {
            if (colorMatrix != null) {
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                // mutate() comes first so the filter does not reach other drawables that share the
                // same constant state.
                this.drawable.mutate();
                this.drawable.setColorFilter(colorFilter);
                this.drawable.a(this.loopCount);
                showDrawable(this.drawable);
            }
        }
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    public void a(com.bumptech.glide.load.resource.a.b resource,
            com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        // Square check: both the view and the image must be within 0.05 of a 1.0 ratio. For
        // example, a 100x104 view (0.96) passes and a 100x120 view (0.83) does not.
        if (!resource.a()) {
            // A view height of 0 gives an infinite or NaN ratio, which fails the check.
            float viewRatio = (float) ((ImageView) this.h).getWidth() / (float) ((ImageView) this.h).getHeight();
            float intrinsicRatio = (float) resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
            if (Math.abs(viewRatio - 1.0F) <= 0.05F && Math.abs(intrinsicRatio - 1.0F) <= 0.05F) {
                resource = new com.bumptech.glide.f.b.h(resource, ((ImageView) this.h).getWidth());
            }
        }

        if (resource != null && this.colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }

        // The superclass handles the resource before it is stored here. Only then does the looping
        // setup and start run.
        super.a(resource, transition);
        this.drawable = resource;
        resource.a(this.loopCount);
        resource.start();
    }

    @Override
    public void a(Exception exception, Drawable drawable) {
        super.a(exception, drawable);
    }

    @Override
    protected final void a(Object resource) {
        this.showDrawable((com.bumptech.glide.load.resource.a.b) resource);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        this.a((com.bumptech.glide.load.resource.a.b) resource, transition);
    }

    @Override
    public final void b() {
        if (this.drawable != null) {
            this.drawable.stop();
        }
    }

    @Override
    public final void b(Drawable placeholder) {
        super.b(placeholder);
    }

    @Override
    public final void c(Drawable placeholder) {
        // With a matrix set, a placeholder is mutated and filtered the same way as loaded images.
        // A request with no placeholder hands in null, which is shown as is.
        if (this.colorMatrix != null && placeholder != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(this.colorMatrix);
            placeholder.mutate();
            placeholder.setColorFilter(colorFilter);
        }

        ((ImageView) this.h).setImageDrawable(placeholder);
    }
}
