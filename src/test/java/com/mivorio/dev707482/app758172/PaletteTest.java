/*
 * Tests the palette classes with no files or network. JPEGs drawn in memory go through
 * PaletteBitmapDecoder, which turns a bitmap into a Palette over the eight PaletteFilters targets
 * and also reads back what PaletteResourceEncoder wrote. The tests also cover PaletteTarget's size
 * request and hand-off, and how ColorMatrixTarget filters, squares and animates the drawables it
 * loads. JPEG is lossy, so colours come back close but not exact, and near allows for that.
 */
package com.mivorio.dev707482.app758172;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.widget.ImageView;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {
    private static final int RED = 0xFFCC2222;
    private static final int BLUE = 0xFF2244CC;
    private static final Target[] FILTERS = {PaletteFilters.firstTarget, PaletteFilters.secondTarget,
            PaletteFilters.thirdTarget, PaletteFilters.fourthTarget, PaletteFilters.fifthTarget,
            PaletteFilters.sixthTarget, PaletteFilters.seventhTarget, PaletteFilters.eighthTarget};

    /** The bitmap decoder that Glide would hand in. */
    private static final ResourceDecoder<InputStream, Bitmap> BITMAPS = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream source, int width, int height) {
            // Ignores width and height and decodes at full size, so the 64x64 test images stay
            // 64x64.
            return new SimpleResource<>(BitmapFactory.decodeStream(source));
        }

        @Override
        public String getId() {
            return "bitmaps";
        }
    };

    /**
     * One decoder takes both kinds of input: the tests feed it JPEG bytes and encoded palettes
     * alike.
     */
    private static final PaletteBitmapDecoder DECODER = new PaletteBitmapDecoder(new SerializedPaletteDecoder(), BITMAPS);

    /** A JPEG: the top half one colour, the bottom half the other. */
    private static InputStream jpeg(int top, int bottom) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The whole bitmap is first filled with bottom; the clip then limits drawColor to rows 0
        // to 31, so top covers only the upper half.
        bitmap.eraseColor(bottom);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 64, 32);
        canvas.drawColor(top);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 still loses a little, and the colours blur at the seam between the halves,
        // which is why near tolerates some difference.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    private static boolean near(int expected, int actual) {
        // Each channel may differ by at most 11, and alpha is ignored: RED's red of 204 accepts
        // anything from 193 to 215.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    @Test
    public void aTwoColourImageGivesAPaletteOfThoseColours() throws Exception {
        Palette palette = (Palette) DECODER.decode(jpeg(RED, BLUE), 64, 64).get();
        // Only the eight filters, in order, are present, so none of Palette's default targets
        // remain.
        assertEquals(Arrays.asList(FILTERS), palette.getTargets());
        List<Palette.Swatch> swatches = new ArrayList<>(palette.getSwatches());
        // Sorted largest first; both halves cover 2048 pixels, so either colour may come first,
        // which is why both orders are accepted.
        swatches.sort((x, y) -> y.getPopulation() - x.getPopulation());
        assertTrue(near(RED, swatches.get(0).getRgb()) && near(BLUE, swatches.get(1).getRgb())
                || near(BLUE, swatches.get(0).getRgb()) && near(RED, swatches.get(1).getRgb()));
    }

    @Test
    public void anEncodedPaletteDecodesToTheSameSwatches() throws Exception {
        Palette palette = (Palette) DECODER.decode(jpeg(RED, BLUE), 64, 64).get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(new PaletteResourceEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<>(palette), out));
        // The encoded stream starts with a 0 byte, while a JPEG starts with 0xFF, and the same
        // DECODER reads both.
        assertEquals(0, out.toByteArray()[0]);

        Palette read = (Palette) DECODER.decode(new ByteArrayInputStream(out.toByteArray()), 64, 64).get();
        assertEquals(palette.getSwatches(), read.getSwatches());
        assertEquals(palette.getTargets(), read.getTargets());
        // Comparing the pick for each target checks that the encoding keeps which swatch each
        // target chose, not just the list of swatches.
        for (Target target : FILTERS) {
            assertEquals(palette.getSwatchForTarget(target), read.getSwatchForTarget(target));
        }
    }

    @Test
    public void colorsThatTheDefaultFilterDropsStillGiveSwatches() throws Exception {
        // Palette's default filter rejects colours close to black or white, so this image gives
        // swatches only if the decoder does not apply that filter.
        Palette palette = (Palette) DECODER.decode(jpeg(Color.BLACK, Color.WHITE), 64, 64).get();
        assertFalse(palette.getSwatches().isEmpty());
    }

    @Test
    public void paletteTargetHandsThePaletteOnAndRejectsABadSize() throws Exception {
        Palette palette = (Palette) DECODER.decode(jpeg(RED, BLUE), 64, 64).get();
        List<Object> delivered = new ArrayList<>();
        // delivered::add collects both the size callback's string and the palette, in the order
        // they arrive.
        PaletteTarget target = new PaletteTarget(delivered::add);
        target.getSize((width, height) -> delivered.add(width + "x" + height));
        target.onResourceReady(palette, null);
        // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, which asks for the
        // image at its own size.
        assertEquals(Arrays.asList(Integer.MIN_VALUE + "x" + Integer.MIN_VALUE, palette), delivered);

        // A width of 0 must make getSize throw IllegalArgumentException before it ever calls back.
        PaletteTarget bad = ReflectionHelpers.callConstructor(PaletteTarget.class,
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 10));
        try {
            bad.getSize((width, height) -> fail("called back"));
            fail("accepted a width of 0");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A loaded image as Glide hands it over: records its filter, loop count and running state. */
    static final class Loaded extends GlideDrawable {
        final int width;
        final int height;
        ColorFilter filter;
        int loops;
        boolean running;

        Loaded(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public boolean isAnimated() {
            // Not animated, yet start and stop still record their state, so the target's onStart
            // and onStop can be observed.
            return false;
        }

        @Override
        public void setLoopCount(int loopCount) {
            // Records the count as given; ColorMatrixTarget passes -1, Glide's value for looping
            // forever.
            loops = loopCount;
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            filter = colorFilter;
        }

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void draw(Canvas canvas) {
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public int getOpacity() {
            // getOpacity is abstract in Drawable, so it needs a value; draw and setAlpha do
            // nothing because nothing is ever drawn.
            return PixelFormat.OPAQUE;
        }
    }

    @Test
    public void colorMatrixTargetFiltersSquaresAndAnimates() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Lays the view out at 100x100, so it has a square size before any drawable is set.
        view.layout(0, 0, 100, 100);
        ColorMatrix grey = new ColorMatrix();
        // A saturation of 0 turns the matrix into a greyscale conversion.
        grey.setSaturation(0);
        ColorMatrixTarget target = new ColorMatrixTarget(view, grey);

        GradientDrawable placeholder = new GradientDrawable();
        target.setDrawable(placeholder);
        assertSame(placeholder, view.getDrawable());
        // The placeholder gets the colour filter too, not only the images that load.
        assertTrue(placeholder.getColorFilter() instanceof ColorMatrixColorFilter);

        Loaded loaded = new Loaded(100, 104);
        // 100x104 is close enough to square that it comes back wrapped in a SquaringDrawable 100
        // high; 100x150 at 930 is set as it is.
        target.onResourceReady(loaded, null);
        assertTrue(view.getDrawable() instanceof SquaringDrawable);
        assertEquals(100, view.getDrawable().getIntrinsicHeight());
        assertTrue(loaded.filter instanceof ColorMatrixColorFilter);
        assertEquals(-1, loaded.loops);
        // A loaded drawable is started at once with a count of -1, so it would loop forever.
        assertTrue(loaded.running);

        ColorFilter first = loaded.filter;
        // A new matrix builds a new ColorMatrixColorFilter and applies it to the current drawable,
        // so the stored filter reference changes.
        target.setColorMatrix(new ColorMatrix());
        assertTrue(loaded.filter != first);
        // onStop and onStart pause and resume the current drawable's animation.
        target.onStop();
        assertFalse(loaded.running);
        target.onStart();
        assertTrue(loaded.running);

        Loaded tall = new Loaded(100, 150);
        target.onResourceReady(tall, null);
        assertSame(tall, view.getDrawable());

        // A null drawable clears the view.
        target.setDrawable(null);
        assertNull(view.getDrawable());
    }
}
