/*
 * Static colour helpers: view-state arrays, a CIEDE2000 colour distance, an HSV-based darken and a
 * brightness test. The state arrays follow Android's state-set convention, where a negated
 * attribute means that state must be absent. ciede2000 works only on the given Lab triples, and
 * the other two methods work on packed ARGB ints.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.Color;

public final class ColorUtils {
    static final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    static final int[] STATE_ACTIVATED = new int[]{android.R.attr.state_activated};
    static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    static final int[] STATE_NOT_PRESSED_OR_FOCUSED = new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused};
    /**
     * An empty state set matches any state.
     */
    static final int[] EMPTY_STATE = new int[0];
    static final int[] STATE_PRESSED_ENABLED = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
    static final int[] STATE_FOCUSED_ENABLED = new int[]{android.R.attr.state_focused, android.R.attr.state_enabled};
    static final int[] STATE_CHECKED_ENABLED = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
    static final int[] STATE_SELECTED_ENABLED = new int[]{android.R.attr.state_selected, android.R.attr.state_enabled};

    // CIEDE2000 colour difference between two CIELAB colours given as {L, a, b}.
    public static double ciede2000(double[] lab1, double[] lab2) {
        double l1 = lab1[0];
        double a1 = lab1[1];
        double b1 = lab1[2];
        double l2 = lab2[0];
        double a2 = lab2[1];
        double b2 = lab2[2];
        double meanL = (l1 + l2) / 2.0D;
        double meanC = (Math.sqrt(a1 * a1 + b1 * b1) + Math.sqrt(a2 * a2 + b2 * b2)) / 2.0D;
        // G rises to 0.5 as mean chroma falls to 0 and tends to 0 for high chroma; with meanC 0
        // the a values are scaled by 1.5.
        double g = (1.0D - Math.sqrt(Math.pow(meanC, 7.0D) / (Math.pow(meanC, 7.0D) + Math.pow(25.0D, 7.0D)))) / 2.0D;
        double a1Prime = a1 * (1.0D + g);
        double a2Prime = a2 * (g + 1.0D);
        double c1Prime = Math.sqrt(a1Prime * a1Prime + b1 * b1);
        double c2Prime = Math.sqrt(a2Prime * a2Prime + b2 * b2);
        double meanCPrime = (c1Prime + c2Prime) / 2.0D;
        double h1Offset;
        // atan2 returns a value from -π to π, and adding 2π to negative angles maps hue into [0,
        // 2π); for example -π/2 becomes 3π/2.
        if (Math.atan2(b1, a1Prime) < 0.0D) {
            h1Offset = 1.0D;
        } else {
            h1Offset = 0.0D;
        }

        double h1Prime = Math.atan2(b1, a1Prime) + h1Offset * 2 * Math.PI;
        double h2Offset;
        if (Math.atan2(b2, a2Prime) < 0.0D) {
            h2Offset = 1.0D;
        } else {
            h2Offset = 0.0D;
        }

        double h2Prime = Math.atan2(b2, a2Prime) + h2Offset * 2 * Math.PI;
        double meanH;
        // Hues more than π apart are averaged across the wrap: h1 0.1 and h2 6.0 give (0.1 + 6.0 +
        // 2π) / 2 ≈ 6.19.
        if (Math.abs(h1Prime - h2Prime) > Math.PI) {
            meanH = (h1Prime + h2Prime + 2 * Math.PI) / 2.0D;
        } else {
            meanH = (h1Prime + h2Prime) / 2.0D;
        }

        // The three offsets are 30°, 6° and 63° in radians.
        double t = 1.0D - 0.17D * Math.cos(meanH - 0.5235987755982988D) + 0.24D * Math.cos(2.0D * meanH) + 0.32D * Math.cos(3.0D * meanH + 0.10471975511965977D) - 0.2D * Math.cos(4.0D * meanH - 1.0995574287564276D);
        double deltaHue;
        // Wraps the hue difference into [-π, π]: h1 6.0 and h2 0.1 give 0.1 - 6.0 + 2π ≈ 0.38.
        if (Math.abs(h1Prime - h2Prime) <= Math.PI) {
            deltaHue = h2Prime - h1Prime;
        } else if (h2Prime <= h1Prime) {
            deltaHue = h2Prime - h1Prime + 2 * Math.PI;
        } else {
            deltaHue = h2Prime - h1Prime - 2 * Math.PI;
        }

        double deltaL = l2 - l1;
        double deltaC = c2Prime - c1Prime;
        double chromaProduct = 2.0D * Math.sqrt(c1Prime * c2Prime);
        // Zero whenever either chroma is zero, so grey inputs have no hue term.
        double deltaH = Math.sin(deltaHue / 2.0D) * chromaProduct;
        // meanL 50 gives SL = 1, its smallest value; lightness far from 50 raises SL and weakens
        // the ΔL term.
        double sl = 1.0D + 0.015D * (meanL - 50.0D) * (meanL - 50.0D) / Math.sqrt((meanL - 50.0D) * (meanL - 50.0D) + 20.0D);
        double sc = 1.0D + 0.045D * meanCPrime;
        double sh = t * (0.015D * meanCPrime) + 1.0D;
        // 57.2958 is 180/π, which turns the mean hue into degrees. The Gaussian peaks at 275°,
        // where the rotation is exp(0) · π/6, that is 30° in radians.
        double rotation = Math.exp((meanH * 57.29577951308232D - 275.0D) / 25.0D * -((57.29577951308232D * meanH - 275.0D) / 25.0D))
                * 0.5235987755982988D;
        double rc = -(2.0D * Math.sqrt(Math.pow(meanCPrime, 7.0D) / (Math.pow(meanCPrime, 7.0D) + Math.pow(25.0D, 7.0D))));
        // The 1.0D divisors are unit weights. Identical inputs make ΔL, ΔC and ΔH zero, so the
        // result is 0.
        return Math.sqrt(Math.sin(rotation * 2.0D) * rc * (deltaC / (1.0D * sc)) * (deltaH / (1.0D * sh)) + (deltaL / (sl * 1.0D)
                * (deltaL / (1.0D * sl)) + deltaC / (1.0D * sc) * (deltaC / (1.0D * sc))
                + deltaH / (1.0D * sh) * (deltaH / (1.0D * sh))));
    }

    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value by 0.8, so white becomes (204, 204, 204); HSVToColor returns a
        // fully opaque colour whatever the input alpha.
        hsv[2] *= 0.8F;
        return Color.HSVToColor(hsv);
    }

    // Perceived brightness below 130 (130 * 130 = 16900).
    public static boolean isDark(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // White gives 65025 and is not dark, while pure blue gives 65025 · 0.068 ≈ 4421 and counts
        // as dark; alpha is ignored.
        return (int) (green * green * 0.691D + red * red * 0.241D + blue * blue * 0.068D) < 16900;
    }
}
