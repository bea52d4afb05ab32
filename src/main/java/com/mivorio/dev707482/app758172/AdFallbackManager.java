/*
 * Sends Activity lifecycle events to a fixed set of optional handler objects held in static
 * fields, and keeps a static cursor used to pick a fallback handler for a view. dispatchInit,
 * dispatchStart and dispatchStop each call the matching method on every handler field that is not
 * null, in one fixed order from lifecycleListener to tileHandler. All state is static, so every
 * instance and every caller share the same handlers and cursor. resetFallbackIndex sets the cursor
 * back to 0, and getNextFallbackNetwork advances it, scans up to maxFallbackIndex, creates the
 * footer handler when it is picked, binds it to this controller and passes it the view found for
 * its priority.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackController {
    private static final boolean fallbackEnabled = false;
    private static final boolean extraFallbackEnabled = false;
    private static ActivityListener activityListener;
    private static NoOpMenuHandler menuHandler;
    private static NoOpHeaderHandler headerHandler;
    private static NoOpBannerHandler bannerHandler;
    private static NoOpFooterHandler fallbackNetwork;
    private static MenuListener menuListener;
    private static NoOpSliderHandler sliderHandler;
    private static ScrollListener scrollListener;
    private static TouchListener touchListener;
    private static NoOpTileHandler tileHandler;
    private static int fallbackSlot1 = -1;
    private static int fallbackSlot2 = -1;
    private static int fallbackSlot3 = -1;
    private static int fallbackSlot4 = -1;
    private static int fallbackSlot5 = -1;
    private static int fallbackSlot6 = 0;
    private static int fallbackSlot7 = -1;
    private static int fallbackSlot8 = -1;
    private static int fallbackSlot9 = -1;
    private static int fallbackSlot10 = -1;
    private static int fallbackSlot11 = -1;
    private static int fallbackSlot12 = -1;
    private static int fallbackSlot13 = -1;
    private static int fallbackSlot14 = -1;
    private static int fallbackSlot15 = -1;
    private static int fallbackSlot16 = -1;
    private static int fallbackSlot17 = -1;
    private static int fallbackSlot18 = -1;
    private static int fallbackSlot19 = -1;
    private static int fallbackSlot20 = -1;
    private static int fallbackSlot21 = -1;
    private static int fallbackSlot22 = -1;
    /**
     * Scan cursor shared by all instances. resetFallbackIndex sets it to 0, and
     * getNextFallbackNetwork increments it before scanning, so the first call after a reset starts
     * at index 1.
     */
    private static int fallbackIndex;
    private static boolean stateFlag = false;
    private static LifecycleListener lifecycleListener;
    /**
     * Evaluated once when the class loads. With fallbackEnabled false this is Math.max(0, 9) = 9,
     * so the scan covers indexes up to 9 inclusive, and a cursor already above 9 skips the loop.
     */
    private static final int maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);

    /**
     * Null handler fields are skipped, so calling this before any handler exists does nothing; the
     * Activity is passed on unchecked.
     */
    static void dispatchInit(Activity activity) {
        if (lifecycleListener != null) {
            lifecycleListener.onInit(activity);
        }
        if (activityListener != null) {
            activityListener.onInit(activity);
        }
        if (menuHandler != null) {
            menuHandler.onInit(activity);
        }
        if (headerHandler != null) {
            headerHandler.onInit(activity);
        }
        if (bannerHandler != null) {
            bannerHandler.onInit(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onInit(activity);
        }
        if (menuListener != null) {
            menuListener.onInit(activity);
        }
        if (sliderHandler != null) {
            sliderHandler.onInit(activity);
        }
        if (scrollListener != null) {
            scrollListener.onInit(activity);
        }
        if (touchListener != null) {
            touchListener.onInit(activity);
        }
        if (tileHandler != null) {
            tileHandler.onInit(activity);
        }
    }

    static void dispatchStart(Activity activity) {
        if (lifecycleListener != null) {
            lifecycleListener.onStart(activity);
        }
        if (activityListener != null) {
            activityListener.onStart(activity);
        }
        if (menuHandler != null) {
            menuHandler.onStart(activity);
        }
        if (headerHandler != null) {
            headerHandler.onStart(activity);
        }
        if (bannerHandler != null) {
            bannerHandler.onStart(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onStart(activity);
        }
        if (menuListener != null) {
            menuListener.onStart(activity);
        }
        if (sliderHandler != null) {
            sliderHandler.onStart(activity);
        }
        if (scrollListener != null) {
            scrollListener.onStart(activity);
        }
        if (touchListener != null) {
            touchListener.onStart(activity);
        }
        if (tileHandler != null) {
            tileHandler.onStart(activity);
        }
    }

    /**
     * Stops handlers in the same order dispatchStart starts them, not in reverse.
     */
    static void dispatchStop(Activity activity) {
        if (lifecycleListener != null) {
            lifecycleListener.onStop(activity);
        }
        if (activityListener != null) {
            activityListener.onStop(activity);
        }
        if (menuHandler != null) {
            menuHandler.onStop(activity);
        }
        if (headerHandler != null) {
            headerHandler.onStop(activity);
        }
        if (bannerHandler != null) {
            bannerHandler.onStop(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onStop(activity);
        }
        if (menuListener != null) {
            menuListener.onStop(activity);
        }
        if (sliderHandler != null) {
            sliderHandler.onStop(activity);
        }
        if (scrollListener != null) {
            scrollListener.onStop(activity);
        }
        if (touchListener != null) {
            touchListener.onStop(activity);
        }
        if (tileHandler != null) {
            tileHandler.onStop(activity);
        }
    }

    /**
     * These hooks are empty, so calling them has no effect and touches no state.
     */
    static void noOpAfterInit() {
    }

    static void noOpAfterStart() {
    }

    static void noOpAfterStop() {
    }

    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void getNextFallbackNetwork(Activity activity, View view) {
        // A null view returns at once and leaves fallbackIndex unchanged.
        if (view != null) {
            ItemHandler itemHandler = null;
            // Increments even when nothing is found, so repeated calls keep moving the cursor
            // until resetFallbackIndex is called; three calls after a reset leave it at 3.
            fallbackIndex++;
            // Looks for the next enabled fallback network after the current index.
            for (int index = fallbackIndex; index <= maxFallbackIndex; index++) {
                if (fallbackEnabled && index == -1) {
                    // A match records its position, so the next call, after its increment, resumes
                    // the scan just past it; the footer handler is created once and reused after
                    // that.
                    fallbackIndex = index;
                    if (fallbackNetwork == null) {
                        fallbackNetwork = new NoOpFooterHandler();
                    }
                    itemHandler = fallbackNetwork;
                    break;
                }
            }
            // owner and attached are set before the view lookup, so the handler is bound to this
            // controller even when no target view is found.
            if (itemHandler != null) {
                itemHandler.owner = this;
                itemHandler.attached = true;
            }
            if (itemHandler != null) {
                // The handler's getPriority() value is the key passed to ViewFinder.findView, and
                // handleTouch runs only when that lookup returns a view.
                View target = ViewFinder.findView(view, itemHandler.getPriority());
                if (target != null) {
                    itemHandler.handleTouch(activity, target);
                }
            }
        }
    }
}
