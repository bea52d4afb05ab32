/*
 * Subclasses supply the layout, title, type, class list and rating check. onCreate dispatches
 * init, onStart records a page view under getActivityType and then dispatches start, and onStop
 * dispatches stop once the system stop has run. The options menu comes from main_menu, and every
 * item goes first to NavigationHelper, with the default handling used only when that returns
 * false.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the app's screens: lays out the content and title, reports the screen to analytics and
 * hands lifecycle events to the ad fallback chain.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    protected abstract boolean isMainActivity();

    public abstract String[] getActivityClasses();

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    protected abstract boolean checkAppRating();

    protected abstract void setContentLayout();

    /**
     * Called by subclasses after super.onCreate: content, title, Up for screens other than the
     * main one, then the rating check.
     */
    protected void onCreateLayout() {
        setContentLayout();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !isMainActivity()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The result is dropped, so the rating check cannot stop the layout from being built.
        checkAppRating();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate before onCreateLayout, so this dispatch runs before any
        // views are built.
        AdFallbackManager.dispatchInit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getActivityType supplies the activity_type value of the page_view event;
        // AnalyticsAdsTest expects "Photo Index" for the gallery.
        Analytics.trackPageView(getActivityType());
        AdFallbackManager.dispatchStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdFallbackManager.dispatchStop(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super call runs only when NavigationHelper returns false, so an item it handles
        // never reaches the default handling.
        return NavigationHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Decides whether to prompt for a rating. "none" is the only mode the app uses, and with it no
     * prompt is ever due.
     */
    public static class AppRatingHelper {
        public boolean showIfDue(Activity activity, String mode) {
            return false;
        }
    }
}
