/*
 * Either check failing counts as disabled, and the lookup goes through
 * MivorioApplication.getInstance, so it needs the application's onCreate to have run.
 */
package com.mivorio.dev707482.app758172;

import android.app.WallpaperManager;

final class DeviceCapabilities {
    /**
     * True when this device does not let the app set the wallpaper.
     */
    static boolean isWallpaperDisabled() {
        WallpaperManager manager = WallpaperManager.getInstance(MivorioApplication.getInstance());
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }
}
