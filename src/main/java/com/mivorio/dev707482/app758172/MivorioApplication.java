/*
 * Keeps the single Application in a static field for code that has no Context, such as
 * DeviceCapabilities and WallpaperCompat; getInstance returns null until onCreate has run.
 */
package com.mivorio.dev707482.app758172;

import android.app.Application;

/**
 * The app's Application: reachable through getInstance(), and starts the analytics session.
 */
public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.flurry.android.a.a(this, new AppLaunchListener());
    }
}
