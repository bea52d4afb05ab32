// Stand-in for Glide 3's Util under its shrunk name: the size check.
package com.bumptech.glide.h;

public final class h {
    /** True when both sizes are above 0 or Integer.MIN_VALUE (the original size). */
    public static boolean a(int width, int height) {
        return valid(width) && valid(height);
    }

    private static boolean valid(int size) {
        return size > 0 || size == Integer.MIN_VALUE;
    }
}
