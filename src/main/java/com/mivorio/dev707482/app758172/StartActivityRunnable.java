/*
 * Runnable that starts a stored Intent from a stored Context when it runs, for example when posted
 * for later.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(Context ctx, Intent i) {
        context = ctx;
        intent = i;
    }

    @Override
    public final void run() {
        context.startActivity(intent);
    }
}
