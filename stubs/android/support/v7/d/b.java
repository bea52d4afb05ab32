// Stand-in for palette-v7's Palette under its shrunk name; hands quantising, filtering and the
// choice of a swatch for each target on to android.support.v7.graphics.Palette.
package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b {
    /** The swatches found. */
    public final List<Palette.Swatch> a;
    /** The targets that the swatches were chosen for. */
    public final List<c> targets;
    private final Palette palette;

    /** A palette of these swatches, with a swatch chosen for each target. */
    public b(List<Palette.Swatch> swatches, List<c> targets) {
        this(new Palette.Builder(swatches), targets);
    }

    private b(Palette.Builder builder, List<c> targets) {
        builder.clearTargets();
        for (c target : targets) {
            builder.addTarget(target.target);
        }
        this.palette = builder.generate();
        this.a = palette.getSwatches();
        this.targets = new ArrayList<>(targets);
    }

    /** The swatch chosen for the target, or null. */
    public Palette.Swatch getSwatchForTarget(c target) {
        return palette.getSwatchForTarget(target.target);
    }

    /** Builds a palette from a bitmap. */
    public static final class a {
        /** palette-v7's default filter, which it keeps package-private. */
        private static final Palette.Filter DEFAULT_FILTER;

        static {
            try {
                Field defaultFilter = Palette.class.getDeclaredField("DEFAULT_FILTER");
                defaultFilter.setAccessible(true);
                DEFAULT_FILTER = (Palette.Filter) defaultFilter.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The filters that the colours must pass; palette-v7's default filter at first. */
        public final List<Palette.Filter> a = new ArrayList<>(Arrays.asList(DEFAULT_FILTER));
        private final List<c> targets = new ArrayList<>(Arrays.asList(c.a, c.b, c.c, c.d, c.e, c.f));
        private final Bitmap bitmap;

        public a(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Clears the targets. */
        public a a() {
            targets.clear();
            return this;
        }

        /** Adds a target. */
        public a a(c target) {
            if (!targets.contains(target)) {
                targets.add(target);
            }
            return this;
        }

        /** Generates the palette. */
        public b b() {
            Palette.Builder builder = new Palette.Builder(bitmap).clearFilters();
            for (Palette.Filter filter : a) {
                builder.addFilter(filter);
            }
            return new b(builder, targets);
        }
    }
}
