/*
 * Delivers a loaded bitmap to a PhotoView only if the view still carries the tag this load started
 * with, so a view whose tag has changed keeps its current image.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.drawable.BitmapDrawable;

import com.github.chrisbanes.photoview.PhotoView;

import java.lang.ref.SoftReference;

public final class PhotoViewCallback implements BitmapLoader.Callback {

    private final SoftReference<PhotoView> viewRef;
    private final String expectedTag;

    public PhotoViewCallback(PhotoView view, String tag) {
        viewRef = new SoftReference<>(view);
        expectedTag = tag;
    }

    @Override
    public final void onLoaded(BitmapDrawable result) {
        PhotoView view = viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof String) {
                // Matching ignores case, and a null expectedTag never matches because
                // equalsIgnoreCase(null) is false.
                if (((String) tag).equalsIgnoreCase(expectedTag)) {
                    view.setImageDrawable(result);
                    // Clearing the tag consumes the match, so a later callback with the same tag
                    // does nothing.
                    view.setTag(null);
                }
            }
        }
    }
}
