/*
 * Delivers a loaded bitmap to an ImageView only if the view still carries the tag this load
 * started with, so a view whose tag has since changed keeps its current image.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements BitmapLoader.Callback {

    private final SoftReference<ImageView> viewRef;
    private final String expectedTag;

    public ImageViewCallback(ImageView view, String tag) {
        viewRef = new SoftReference<>(view);
        expectedTag = tag;
    }

    @Override
    public final void onLoaded(BitmapDrawable result) {
        ImageView view = viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {
                // Matching ignores case, and a null expectedTag never matches because
                // equalsIgnoreCase(null) is false.
                if (((String) tag).equalsIgnoreCase(expectedTag)) {
                    view.setImageDrawable(result);
                    // Clearing the tag consumes the match, so a second callback with the same tag
                    // is ignored.
                    view.setTag(null);
                }
            }
        }
    }
}
