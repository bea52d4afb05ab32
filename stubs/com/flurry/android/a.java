// Stand-in for the Flurry analytics SDK (com.flurry.android.a, shrunk name; the served SDK needs an API
// key to start and a context to end, which the app's calls don't pass): keeps the session, its
// properties and the logged events in memory and writes them to the log. No network.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a {
    private static final String TAG = "Analytics";
    private static boolean active;
    private static final Map<String, String> properties = new HashMap<>();
    /** What the session recorded, in order: "property key=value" and "event name {params}". */
    public static final List<String> recorded = new ArrayList<>();

    /** Starts a new session, then tells the listener. */
    public static void a(Context context, b listener) {
        active = true;
        properties.clear();
        recorded.clear();
        Log.i(TAG, "session started for " + context.getPackageName());
        if (listener != null) {
            listener.a();
        }
    }

    /** True while a session is active. */
    public static boolean a() {
        return active;
    }

    /** Sets a session property. */
    public static void a(String key, String value) {
        if (active) {
            properties.put(key, value);
            record("property " + key + "=" + value);
        }
    }

    /** Logs an event with its parameters. */
    public static void a(String event, Map<String, String> params) {
        if (active) {
            record("event " + event + " " + new java.util.TreeMap<>(params));
        }
    }

    /** Ends the session. */
    public static void b() {
        active = false;
        Log.i(TAG, "session ended");
    }

    private static void record(String entry) {
        recorded.add(entry);
        Log.i(TAG, entry);
    }
}
