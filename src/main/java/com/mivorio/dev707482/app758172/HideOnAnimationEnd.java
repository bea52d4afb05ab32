/*
 * Animation listener that sets a view to GONE when the animation ends, holding the view only
 * weakly so the listener does not keep it alive.
 */
package com.mivorio.dev707482.app758172;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int goneVisibility;
    public HideOnAnimationEnd(View viewToHide) {
        viewRef = new WeakReference<>(viewToHide);
        goneVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = viewRef.get();
        // The view may already have been collected when the animation ends; then nothing happens.
        if (view != null) {
            view.setVisibility(goneVisibility);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) { }

    @Override
    public final void onAnimationRepeat(Animation animation) { }
}
