/*
 * Decodes an image stream into a Bitmap shrunk by a power-of-two sample size. It works in two
 * passes: a bounds-only decode reads the dimensions, computeSampleSize picks the factor against a
 * cap, and the stream is rewound for the real decode.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapSampler {

    /**
     * Optional caps on the requested size; zero or negative means the 1024 default applies.
     */
    static int maxWidth = 0;
    static int maxHeight = 0;
    
    static private int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        int maxWidth = BitmapSampler.maxWidth > 0 ? BitmapSampler.maxWidth : 1024;
        int maxHeight = BitmapSampler.maxHeight > 0 ? BitmapSampler.maxHeight : 1024;

        reqWidth = reqWidth > maxWidth ? maxWidth : reqWidth;
        reqHeight = reqHeight > maxHeight ? maxHeight : reqHeight;

        // Doubles the factor until both scaled sides fit, e.g. a 3000x2000 image against 1024x1024
        // goes 1, 2, 4 and returns 4 (750x500).
        while (height / inSampleSize > reqHeight
                || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    static public Bitmap decodeSampled(InputStream data) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(data, null, options);

        // Calculate inSampleSize
        options.inSampleSize = computeSampleSize(options, 1024, 1024);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        try {
            // The bounds pass consumed the stream, and reset only works if the caller marked it
            // beforehand; the exception is swallowed, so otherwise the second decode reads from
            // where the first pass stopped.
            data.reset();
        } catch (IOException ignored) {
            // Move along, nothing to see here...
        }
        return BitmapFactory.decodeStream(data, null, options);
    }

}
