/*
 * LinearLayout that shows or hides itself at the bottom of a RelativeLayout parent, optionally
 * sliding by its own height. Showing pins it to the parent's bottom, makes it visible and slides
 * it up. Hiding slides it down while fading, and hideListener sets GONE only when that animation
 * ends. The visible flag, not the view's actual visibility, decides whether a call does anything.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

    private int duration = 300;
    /**
     * Tracked state; it starts false whatever the inflated visibility, so a first call with false
     * returns without hiding the panel.
     */
    private boolean visible = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // XML Attributes
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.Styleable.SlidingPanel, 0, 0);
        // Index 0 of the SlidingPanel styleable holds the duration in milliseconds; 300 applies
        // when it is unset.
        duration = a.getInt(0, 300);
        a.recycle();

        // Init. Animation stuff
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    public final void setVisibleAnimated(boolean newVisible, boolean useAnimation) {
        if (newVisible == visible) {
            return;
        }

        // True when some part of the panel is on screen; a hide is animated only in that case.
        boolean wasAlreadyShown = getLocalVisibleRect(new Rect());
        Animation attachTo = null;
        Animation.AnimationListener animationListener = null;
        // With a shared interpolator, the AccelerateInterpolator set below applies to both the
        // slide and the fade.
        AnimationSet animation = new AnimationSet(true);

        visible = newVisible;
        if (visible) {
            // Showing replaces the layout params to span the parent's width and align to its
            // bottom edge; those rules take effect only in a RelativeLayout parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(layoutParams);

            setVisibility(View.VISIBLE);
            if (useAnimation) {
                // The offset is the current height, e.g. at 120 px the panel starts 120 px lower
                // and slides up into place.
                attachTo = new TranslateAnimation(0.0f, 0.0f, getHeight(), 0.0f);
            }
        } else {
            // Without animation, or when none of the panel is on screen, it goes GONE at once.
            if (useAnimation && wasAlreadyShown) {
                attachTo = new TranslateAnimation(0.0f, 0.0f, 0.0f, getHeight());
                // GONE is deferred to hideListener so the slide-out and fade stay visible until
                // they finish.
                animationListener = hideListener;
                animation.addAnimation(fadeAnimation);
            } else {
                setVisibility(View.GONE);
            }
        }

        // attachTo is null when no animation was chosen, and in those paths the visibility has
        // already been set.
        if (useAnimation && attachTo != null) {
            attachTo.setAnimationListener(animationListener);
            animation.addAnimation(attachTo);
            animation.setDuration(duration);
            animation.setInterpolator(new AccelerateInterpolator(1.0f));
            startAnimation(animation);
        }
    }

    /**
     * Attached to the slide-out only; setDuration on the set gives slide and fade the same length,
     * so both end when GONE is applied.
     */
    Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Parcelable state holding one visibility int after the superclass state.
     */
    static class SavedState extends View.BaseSavedState {
        int visibility;

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes: superclass state first, then
            // visibility.
            visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(visibility);
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
