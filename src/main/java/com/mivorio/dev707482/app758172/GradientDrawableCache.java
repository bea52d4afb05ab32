/*
 * Builds a vertical gradient drawable whose alpha rises along a cubic curve. It keeps the result
 * in a small LRU cache, so repeated calls return the same instance.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class GradientDrawableCache {
    private static final LruCache<Integer, Drawable> gradientCache = new LruCache<>(10);

    public static Drawable getGradientDrawable() {
        // Fixed key, so only one entry is stored; every call after the first returns this same
        // shared Drawable, and changing it affects all callers.
        int key = -1526726204;
        Drawable drawable = gradientCache.get(key);
        if (drawable != null) {
            return drawable;
        }

        // If it's not in the cache, build a new gradient drawable and cache it
        int numStops = 12;
        PaintDrawable gradient = new PaintDrawable();

        gradient.setShape(new RectShape());
        int[] colors = new int[numStops];
        final float startX = 0;
        final float startY = 0;
        final float endX = 0;
        final float endY = 1;

        // Cubic curve: fades from fully clear at the start to the full color at the end.
        int c = -452984832;
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        int a = Color.alpha(c);
        // Stop i gets the base alpha times (i/11)^3, e.g. stop 0 is transparent, stop 11 keeps the
        // full alpha, and stop 6 gets about 16% of it; the clamps hold the factor to 0..1.
        for (int i = 0; i < numStops; ++i) {
            int ia = (int) (a * Math.max(
                    0, Math.min(1, (float) Math.pow(i * 1f / (numStops - 1), 3))
            ));
            colors[i] = Color.argb(ia, r, g, b);
        }

        final int[] gradientColors = colors;
        // The shader is rebuilt on each resize from the new bounds, so the gradient always runs
        // from the top edge to the bottom edge; CLAMP repeats the end colours outside that span.
        gradient.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(
                        startX * width, startY * height,
                        endX * width, endY * height,
                        gradientColors, null, Shader.TileMode.CLAMP );
            }
        });


        gradientCache.put(key, gradient);
        return gradient;
    }
}
