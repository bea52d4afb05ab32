package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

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

    public SerializedPalette(Palette source) {
        palette = source;
    }

    transient Palette palette;


    /**
     * Maps a key built from a target's fields to that target. It covers the six Target constants and
     * the eight PaletteFilters targets. Two targets with equal keys keep only the later one.
     */
    final private static Map<String, Target> targetsByKey = new HashMap<>();

    static {
        targetsByKey.put(buildTargetKey(Target.VIBRANT), Target.VIBRANT);
        targetsByKey.put(buildTargetKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        targetsByKey.put(buildTargetKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        targetsByKey.put(buildTargetKey(Target.MUTED), Target.MUTED);
        targetsByKey.put(buildTargetKey(Target.DARK_MUTED), Target.DARK_MUTED);
        targetsByKey.put(buildTargetKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        targetsByKey.put(buildTargetKey(PaletteFilters.firstTarget), PaletteFilters.firstTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.secondTarget), PaletteFilters.secondTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.thirdTarget), PaletteFilters.thirdTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.fourthTarget), PaletteFilters.fourthTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.fifthTarget), PaletteFilters.fifthTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.sixthTarget), PaletteFilters.sixthTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.seventhTarget), PaletteFilters.seventhTarget);
        targetsByKey.put(buildTargetKey(PaletteFilters.eighthTarget), PaletteFilters.eighthTarget);

    }

    /**
     * Joins exclusivity, population and lightness weights, lightness (minimum, target, maximum),
     * saturation weight and saturation (minimum, target, maximum) with underscores. Changing this
     * order changes every key.
     */
    private static String buildTargetKey(Target target) {
        StringBuilder key = new StringBuilder();
        key.append(target.isExclusive());
        key.append("_" + target.getPopulationWeight());
        key.append("_" + target.getLightnessWeight());
        key.append("_" + target.getMinimumLightness());
        key.append("_" + target.getTargetLightness());
        key.append("_" + target.getMaximumLightness());
        key.append("_" + target.getSaturationWeight());
        key.append("_" + target.getMinimumSaturation());
        key.append("_" + target.getTargetSaturation());
        key.append("_" + target.getMaximumSaturation());
        return key.toString();
    }

    /**
     * Writes each swatch's colour and population, then each of the palette's targets by its key.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(palette.getSwatches().size());
        for (Palette.Swatch swatch : palette.getSwatches()) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
        out.writeInt(palette.getTargets().size());
        for (Target target : palette.getTargets()) {
            out.writeUTF(buildTargetKey(target));
        }
    }

    /**
     * Rebuilds the palette from the swatches, with each target looked up by its key in targetsByKey.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        List<Palette.Swatch> swatches = new ArrayList<>();
        for (int count = in.readInt(); count > 0; count--) {
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        }
        Palette.Builder builder = new Palette.Builder(swatches).clearTargets();
        for (int count = in.readInt(); count > 0; count--) {
            String key = in.readUTF();
            Target target = targetsByKey.get(key);
            if (target == null) {
                throw new IOException("Unknown palette target " + key);
            }
            builder.addTarget(target);
        }
        palette = builder.generate();
    }
}
