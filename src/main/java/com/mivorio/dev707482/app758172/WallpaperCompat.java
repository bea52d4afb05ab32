/*
 * Both checks ask the package manager, through the application instance, whether any activity
 * resolves the intent. openWallpaperPicker wraps ACTION_SET_WALLPAPER in a chooser titled by
 * set_as_chooser_title.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.content.Intent;

/**
 * What the device offers for setting a wallpaper through other apps.
 */
final class WallpaperCompat {

    static boolean supportsAttachData() {
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.setType("image/*");
        return handled(intent);
    }

    static boolean hasWallpaperPicker() {
        return handled(new Intent(Intent.ACTION_SET_WALLPAPER));
    }

    static void openWallpaperPicker(Activity activity) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                activity.getString(R.string.set_as_chooser_title)));
    }

    private static boolean handled(Intent intent) {
        return !MivorioApplication.getInstance().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
