/*
 * Checks what analytics records, and that the ad layout stays empty, by reading the strings in
 * com.flurry.android.a.recorded in the order they were added. Application start leaves two entries
 * before any test body runs, so the events a test triggers begin at index 2. The ad check reads
 * AdFallbackManager's static fields by reflection, because the chain exposes no getters for them.
 */
package com.mivorio.dev707482.app758172;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAdsTest {
    /**
     * Every event carries this parameter, written as it appears in the recorded strings.
     */
    private static final String PACKAGE = "package_name=com.mivorio.dev707482.app758172";
    private final List<String> recorded = com.flurry.android.a.recorded;

    @Test
    public void appStartRecordsLaunchAndTheGalleryItsPageView() {
        // Each test starts with exactly these two entries from application start: the package
        // property and the app_launch event.
        assertEquals(Arrays.asList("property " + PACKAGE, "event app_launch {" + PACKAGE + "}"), recorded);

        Robolectric.buildActivity(Gallery132386.class).setup();
        assertEquals("event page_view {activity_type=Photo Index, " + PACKAGE + "}", recorded.get(2));

        Analytics.trackBannerAd();
        assertEquals("event banner_ad {" + PACKAGE + "}", recorded.get(3));
    }

    @Test
    public void nothingIsRecordedAfterTheSessionEnds() {
        assertTrue(Analytics.isAnalyticsEnabled());
        // Once endSession has run, the tracking calls below must add nothing, so the size stays at
        // the two start entries.
        Analytics.endSession();
        assertFalse(Analytics.isAnalyticsEnabled());
        Analytics.trackPageView("Photo Index");
        Analytics.trackBannerAd();
        assertEquals(2, recorded.size());
    }

    @Test
    public void theAdLayoutStaysEmptyWithEveryNetworkOff() {
        Gallery132386 gallery = Robolectric.buildActivity(Gallery132386.class).setup().get();
        LinearLayout ads = gallery.findViewById(R.id.contentAdLayout);
        assertEquals(0, ads.getChildCount());

        ads.addView(new LinearLayout(gallery));
        AdFallbackManager manager = new AdFallbackManager();
        manager.resetFallbackIndex();
        manager.getNextFallbackNetwork(gallery, ads);
        // With every network off, the chain picks none: fallbackNetwork stays null, and the single
        // call moves fallbackIndex from 0 to 1.
        assertNull(ReflectionHelpers.getStaticField(AdFallbackManager.class, "fallbackNetwork"));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getStaticField(AdFallbackManager.class, "fallbackIndex"));
    }
}
