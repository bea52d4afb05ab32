package com.mivorio.dev707482.app758172;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts an animation later. It holds the view only weakly, so a queued run does not
 * keep the view alive.
 */
final class AnimationStarter implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View v = this.viewRef.get();
        // Skips the run if the view was collected, the animation is null, or the view is GONE.
        if (v != null && animation != null && v.getVisibility() != View.GONE) {
            v.startAnimation(animation);
        }
    }
}
