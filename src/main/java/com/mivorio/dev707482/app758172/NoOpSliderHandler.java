/*
 * ItemHandler that declines everything: canHandle, handleCreate and handleTouch return false, with
 * priority 0.
 */
package com.mivorio.dev707482.app758172;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSliderHandler extends ItemHandler {
    @Override
    public boolean handleCreate(final Activity activity, ViewGroup root, int position) {
        return false;
    }

    @Override
    protected boolean handleTouch(final Activity activity, View view) {
        return false;
    }

    @Override
    protected boolean canHandle() {
        return false;
    }

    @Override
    protected int getPriority() {
        return 0;
    }
}
