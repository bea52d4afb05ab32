/*
 * Sends usage events through com.flurry.android.a. Each method first calls the boolean a.a() and
 * does nothing when it returns false, and every event map carries the fixed package name under
 * package_name.
 */
package com.mivorio.dev707482.app758172;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {
    public static void trackPageView(String sectionName) {
        if (com.flurry.android.a.a()) {
            Map<String, String> params = new HashMap<>();
            params.put("package_name", "com.mivorio.dev707482.app758172");
            // A null or empty name leaves activity_type out, so trackPageView("") sends a
            // page_view map holding only package_name.
            if (sectionName != null && !sectionName.equals("")) {
                params.put("activity_type", sectionName);
            }
            com.flurry.android.a.a("page_view", params);
        }
    }

    public static boolean isAnalyticsEnabled() {
        return com.flurry.android.a.a();
    }

    public static void endSession() {
        if (com.flurry.android.a.a()) {
            com.flurry.android.a.b();
        }
    }

    public static void trackBannerAd() {
        if (com.flurry.android.a.a()) {
            Map<String, String> params = new HashMap<>();
            params.put("package_name", "com.mivorio.dev707482.app758172");
            com.flurry.android.a.a("banner_ad", params);
        }
    }
}
