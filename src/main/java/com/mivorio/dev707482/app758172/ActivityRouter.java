/*
 * Starts screens through the UI thread, shows the About dialog and goes up to the first listed
 * screen. showAbout always returns true, and navigateHome returns true unless the class name fails
 * to resolve, when it returns false and nothing is started or finished.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Starts screens and the About dialog for the menu and the gallery.
 */
final class ActivityRouter {

    static void start(Activity activity, Intent intent) {
        // runOnUiThread runs the StartActivityRunnable at once when called on the UI thread and
        // otherwise posts it to that thread.
        activity.runOnUiThread(new StartActivityRunnable(activity, intent));
    }

    static boolean showAbout(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    /**
     * Starts the first class of activity_000_classes over the current screen, which finishes.
     */
    static boolean navigateHome(AppCompatActivity activity) {
        // The cast throws ClassCastException unless the activity is a MivorioActivity, and an
        // empty array throws at classes[0].
        String[] classes = ((MivorioActivity) activity).getActivityClasses();
        try {
            // The array holds simple names, so the package is prefixed: "Gallery132386" becomes
            // "com.mivorio.dev707482.app758172.Gallery132386".
            Intent intent = new Intent(activity, Class.forName(activity.getPackageName() + "." + classes[0]));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            start(activity, intent);
            activity.finish();
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
