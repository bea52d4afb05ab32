/*
 * Puts a 2 dp offset on every side of each RecyclerView item and the same padding on the
 * RecyclerView. Items are then 4 dp apart, and 4 dp from the list edges.
 */
package com.mivorio.dev707482.app758172;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(Context context) {
        spacing = DisplayUtils.dpToPx(context, 2.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Padding is reset only when the left padding differs, so later calls skip it;
        // clipToPadding false lets items scroll through the padding area.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
