/*
 * Finds the current activity's position in a string-array resource of class names, and passes the
 * about and home menu items to ActivityRouter.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class NavigationHelper {
    static int getActivityIndex(Context context) {
        String[] activities = context.getResources().getStringArray(R.array.activity_000_classes);
        String activityClass = context.getClass().getName();
        String prefix = context.getPackageName() + ".";

        for (int i = 0, len = activities.length; i < len; i++) {
            // Entries are relative to the package, e.g. with package com.x and entry Main the
            // match is com.x.Main; -1 means no entry matched.
            if (activityClass.equals(prefix + activities[i])) {
                return i;
            }
        }

        return -1;
    }


    final static boolean handleMenuItem(final AppCompatActivity activity, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.about:
                return ActivityRouter.showAbout(activity);
            case android.R.id.home:
                return ActivityRouter.navigateHome(activity);
        }
        // Any other item id is reported as unhandled.
        return false;
    }
}
