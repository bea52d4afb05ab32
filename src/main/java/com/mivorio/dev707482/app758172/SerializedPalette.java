package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder around a palette, so the palette can travel through Java object streams.
 */
final class SerializedPalette implements Serializable {

    public SerializedPalette(android.support.v7.d.b source) {
        palette = source;
    }

    transient android.support.v7.d.b palette;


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

    /**
     * Writes each swatch's colour and population, then each of the palette's targets by its key.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(palette.a.size());
        for (Palette.Swatch swatch : palette.a) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        out.writeInt(palette.targets.size());
        for (android.support.v7.d.c target : palette.targets) {
            out.writeUTF(buildSwatchKey(target));
        }
    }

    /**
     * Rebuilds the palette from the swatches, with each target looked up by its key in swatchKeys.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        List<Palette.Swatch> swatches = new ArrayList<>();
        for (int count = in.readInt(); count > 0; count--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        List<android.support.v7.d.c> targets = new ArrayList<>();
        for (int count = in.readInt(); count > 0; count--) {
            String key = in.readUTF();
            android.support.v7.d.c target = swatchKeys.get(key);
            if (target == null) {
                throw new IOException("Unknown palette target " + key);
            }
            targets.add(target);
        }
        palette = new android.support.v7.d.b(swatches, targets);
    }
}
