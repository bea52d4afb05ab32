/*
 * The three calls match MivorioActivity's dispatchInit, dispatchStart and dispatchStop, and each
 * one passes the activity along.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;

/**
 * Receives the screens' lifecycle events from AdFallbackManager.
 */
public interface LifecycleListener {
    void onInit(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
