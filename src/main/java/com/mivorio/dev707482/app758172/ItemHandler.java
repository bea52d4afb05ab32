/*
 * Gives every lifecycle event an empty body, so a subclass overrides only the events it needs,
 * while creation, touch handling, availability and priority stay abstract for each subclass to
 * supply.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A handler in the ad fallback chain. The controller that picks it is stored in owner, and
 * attached is set once it is picked.
 */
public abstract class ItemHandler implements LifecycleListener {
    FallbackController owner;
    boolean attached;

    public abstract boolean handleCreate(Activity activity, ViewGroup root, int position);

    protected abstract boolean handleTouch(Activity activity, View view);

    protected abstract boolean canHandle();

    protected abstract int getPriority();

    @Override
    public void onInit(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }
}
