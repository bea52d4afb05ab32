// Stand-in for palette-v7's Target under its shrunk name; wraps android.support.v7.graphics.Target,
// which does the scoring, and shows its values as the fields the app reads.
package android.support.v7.d;

import android.support.v7.graphics.Target;

public final class c {
    public static final c a = new c(Target.LIGHT_VIBRANT);
    public static final c b = new c(Target.VIBRANT);
    public static final c c = new c(Target.DARK_VIBRANT);
    public static final c d = new c(Target.LIGHT_MUTED);
    public static final c e = new c(Target.MUTED);
    public static final c f = new c(Target.DARK_MUTED);

    /** Saturation: minimum, target, maximum. */
    public final float[] g;
    /** Lightness: minimum, target, maximum. */
    public final float[] h;
    /** Weights of saturation, lightness and population. */
    public final float[] i;
    public final boolean j;
    final Target target;

    /** A target with these saturation and lightness ranges, weights and exclusivity. */
    public c(float[] saturation, float[] lightness, float[] weights, boolean exclusive) {
        this(new Target.Builder()
                .setMinimumSaturation(saturation[0]).setTargetSaturation(saturation[1])
                .setMaximumSaturation(saturation[2])
                .setMinimumLightness(lightness[0]).setTargetLightness(lightness[1])
                .setMaximumLightness(lightness[2])
                .setSaturationWeight(weights[0]).setLightnessWeight(weights[1])
                .setPopulationWeight(weights[2])
                .setExclusive(exclusive).build());
    }

    private c(Target target) {
        this.target = target;
        g = new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()};
        h = new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()};
        i = new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()};
        j = target.isExclusive();
    }
}
