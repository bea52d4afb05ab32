/*
 * Implements a() of com.flurry.android.b by passing package_name with the app's package as a key
 * and value, then an app_launch event whose map holds the same pair.
 */
package com.mivorio.dev707482.app758172;

import java.util.HashMap;
import java.util.Map;

final class AppLaunchListener implements com.flurry.android.b {
    AppLaunchListener() {
    }

    @Override
    public final void a() {
        com.flurry.android.a.a("package_name", "com.mivorio.dev707482.app758172");
        Map<String, String> params = new HashMap<>();
        params.put("package_name", "com.mivorio.dev707482.app758172");
        com.flurry.android.a.a("app_launch", params);
    }
}
