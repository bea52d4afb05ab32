/*
 * ImageView that tints its drawable with a colour state list read from its first styleable
 * attribute. The tint is applied as a SRC_IN colour filter, and applied again on each drawable
 * state change when the list is stateful.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {

    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTint(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTint(context, attrs, defStyleAttr);
    }

    private void initTint(Context context, AttributeSet attrs, int defStyleAttr) {
        // A missing colour resource leaves the view untinted instead of failing inflation.
        try {
            if (context != null) {
                TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(
                        context, attrs, StyleableResources.Styleable.TintableImageView, defStyleAttr, 0
                );
                try {
                    // A resource reference is resolved through AppCompatResources; otherwise the
                    // attribute is read as an inline colour or colour list.
                    int resourceId = attributes.getResourceId(0, 0);

                    if (resourceId != 0) {
                        tintList = AppCompatResources.getColorStateList(context, resourceId);
                    } else {
                        tintList = attributes.getColorStateList(0);
                    }
                } finally {
                    // Recycled in finally so the typed array is returned even if reading throws.
                    attributes.recycle();
                }
                applyTint();
            }
        } catch (Resources.NotFoundException ignored) {
            // Do nothing
        }
    }

    private void applyTint() {
        if (tintList != null) {
            // Picks the colour for the current drawable state, e.g. the pressed entry while
            // pressed; with no match it uses 0, and 0 under SRC_IN leaves the image fully
            // transparent.
            int tint = tintList.getColorForState(getDrawableState(), 0);
            setColorFilter(tint, tintMode);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateless list gives the same colour in every state, so it is not applied again; its
        // one application happens in initTint.
        if (tintList != null && tintList.isStateful()) {
            applyTint();
        }
    }

}
