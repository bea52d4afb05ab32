package com.mivorio.dev707482.app758172;

/**
 * Eight palette targets, one for each eighth of the lightness range, any saturation. They are not
 * exclusive, so one swatch may serve several of them.
 */
final class PaletteFilters {
    static final android.support.v7.d.c firstTarget = band(0);
    static final android.support.v7.d.c secondTarget = band(1);
    static final android.support.v7.d.c thirdTarget = band(2);
    static final android.support.v7.d.c fourthTarget = band(3);
    static final android.support.v7.d.c fifthTarget = band(4);
    static final android.support.v7.d.c sixthTarget = band(5);
    static final android.support.v7.d.c seventhTarget = band(6);
    static final android.support.v7.d.c eighthTarget = band(7);

    private static android.support.v7.d.c band(int eighth) {
        float min = eighth / 8f;
        return new android.support.v7.d.c(new float[]{0f, 0.5f, 1f},
                new float[]{min, min + 1 / 16f, min + 1 / 8f},
                new float[]{0.24f, 0.52f, 0.24f}, false);
    }
}
