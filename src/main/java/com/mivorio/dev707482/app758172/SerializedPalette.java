package com.mivorio.dev707482.app758172;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable holder around a palette, so the palette can travel through Java object streams.
 */
final class SerializedPalette implements Serializable {

    public SerializedPalette(android.support.v7.d.b source) {
        palette = source;
    }

    android.support.v7.d.b palette;


    /**
     * Maps a key built from a target's fields to that target. It covers six d.c constants and the
     * eight PaletteFilters targets. Two targets with equal keys keep only the later one.
     */
    final private static Map<String, android.support.v7.d.c> swatchKeys = new HashMap<>();

    static {
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        swatchKeys.put(buildSwatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        swatchKeys.put(buildSwatchKey(PaletteFilters.firstTarget), PaletteFilters.firstTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.secondTarget), PaletteFilters.secondTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.thirdTarget), PaletteFilters.thirdTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.fourthTarget), PaletteFilters.fourthTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.fifthTarget), PaletteFilters.fifthTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.sixthTarget), PaletteFilters.sixthTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.seventhTarget), PaletteFilters.seventhTarget);
        swatchKeys.put(buildSwatchKey(PaletteFilters.eighthTarget), PaletteFilters.eighthTarget);

    }

    /**
     * Joins j, i[2], i[1], h[0..2], i[0] and g[0..2] with underscores. Changing this order changes
     * every key.
     */
    private static String buildSwatchKey(android.support.v7.d.c swatch) {
        StringBuilder key = new StringBuilder();
        key.append(swatch.j);
        key.append("_" + swatch.i[2]);
        key.append("_" + swatch.i[1]);
        key.append("_" + swatch.h[0]);
        key.append("_" + swatch.h[1]);
        key.append("_" + swatch.h[2]);
        key.append("_" + swatch.i[0]);
        key.append("_" + swatch.g[0]);
        key.append("_" + swatch.g[1]);
        key.append("_" + swatch.g[2]);
        return key.toString();
    }
}
