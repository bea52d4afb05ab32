// Stand-in for the Flurry SDK's session listener (com.flurry.android.b, shrunk name).
package com.flurry.android;

public interface b {
    /** Runs when a session starts. */
    void a();
}
