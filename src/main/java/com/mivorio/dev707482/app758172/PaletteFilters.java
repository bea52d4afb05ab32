/*
 * Worked example: band(3) accepts lightness from 0.375 to 0.5 and aims at 0.4375, with any
 * saturation from 0 to 1 and an aim of 0.5. Lightness weighs 0.52 against 0.24 each for saturation
 * and population, so a swatch's closeness to the middle of the band counts most.
 */
package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Target;

/**
 * Eight palette targets, one for each eighth of the lightness range, any saturation. They are not
 * exclusive, so one swatch may serve several of them.
 */
final class PaletteFilters {
    static final Target firstTarget = band(0);
    static final Target secondTarget = band(1);
    static final Target thirdTarget = band(2);
    static final Target fourthTarget = band(3);
    static final Target fifthTarget = band(4);
    static final Target sixthTarget = band(5);
    static final Target seventhTarget = band(6);
    static final Target eighthTarget = band(7);

    private static Target band(int eighth) {
        // The 8f keeps the division in float; in int, 3 / 8 would give 0.
        float min = eighth / 8f;
        return new Target.Builder()
                .setMinimumSaturation(0f).setTargetSaturation(0.5f).setMaximumSaturation(1f)
                .setMinimumLightness(min).setTargetLightness(min + 1 / 16f).setMaximumLightness(min + 1 / 8f)
                .setSaturationWeight(0.24f).setLightnessWeight(0.52f).setPopulationWeight(0.24f)
                .setExclusive(false).build();
    }
}
