/*
 * Robolectric tests for the app's small views and helpers: attribute-driven image tinting, the
 * sliding panel's show and hide animations, menu icon tinting, colour math, a flag check,
 * animation helpers and sampled bitmap decoding. Each test builds its own views on the activity
 * field, which is new for every test method.
 */
package com.mivorio.dev707482.app758172;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static ColorFilter tint(int color) {
        // The tint the views are expected to apply; PorterDuffColorFilter compares equal by colour
        // and mode, so assertEquals works on filters.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void tintableImageViewTintsFromItsAttribute() {
        TintableImageView inline = new TintableImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tintColor, "#ff00ff00").build());
        // "#ff00ff00" is opaque green, the same value as Color.GREEN.
        assertEquals(tint(Color.GREEN), inline.getColorFilter());

        int listId = android.R.color.primary_text_light;
        ColorStateList list = AppCompatResources.getColorStateList(activity, listId);
        TintableImageView stateful = new TintableImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tintColor, "@android:color/primary_text_light").build());
        // For a colour state list, the filter must use the colour for the view's current drawable
        // state, not the list default.
        assertEquals(tint(list.getColorForState(stateful.getDrawableState(), 0)), stateful.getColorFilter());
        stateful.setEnabled(false);
        int disabled = list.getColorForState(stateful.getDrawableState(), 0);
        // Guards the next check: if the disabled colour equalled the default, an un-updated filter
        // would still pass.
        assertTrue(disabled != list.getDefaultColor());
        assertEquals(tint(disabled), stateful.getColorFilter());
    }

    @Test
    public void slidingPanelSlidesInAndHidesWhenTheSlideOutEnds() {
        RelativeLayout parent = new RelativeLayout(activity);
        SlidingPanel panel = new SlidingPanel(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slideDuration, "450").build());
        panel.setMinimumHeight(60);
        panel.setVisibility(View.GONE);
        parent.addView(panel);
        activity.setContentView(parent);

        // Showing from GONE makes the panel visible at once, pins it to the parent's bottom and
        // takes the duration from slideDuration.
        panel.setVisibleAnimated(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(450, panel.getAnimation().getDuration());

        // Gives the panel a real laid-out size before the slide-out is built.
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 400);
        panel.setVisibleAnimated(false, true);
        AnimationSet slideOut = (AnimationSet) panel.getAnimation();
        assertTrue(slideOut.getAnimations().get(0) instanceof AlphaAnimation);
        // The panel stays visible while the slide-out runs.
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Time 0 starts the animation and 1000 is past its 450 ms end, so the end listener fires
        // and hides the panel.
        slideOut.getTransformation(0, new Transformation());
        slideOut.getTransformation(1000, new Transformation());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void menuIconTinterTintsOnlyItemsWithAnIcon() {
        // An array, so the anonymous drawable can write the received colour back to the test.
        final int[] tinted = {0};
        Drawable icon = new Drawable() {
            @Override
            public void setTintList(ColorStateList tint) {
                // Keeps the tint list's default colour, which tintIcon must set to the colour it
                // was given.
                tinted[0] = tint.getDefaultColor();
            }

            @Override
            public void draw(Canvas canvas) {
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
        RoboMenuItem item = new RoboMenuItem(R.id.about);
        item.setIcon(icon);
        MenuIconTinter.tintIcon(item, Color.RED);
        assertEquals(Color.RED, tinted[0]);

        RoboMenuItem plain = new RoboMenuItem(R.id.about);
        MenuIconTinter.tintIcon(plain, Color.RED);
        // An item without an icon gets none added, and a null item must not throw.
        assertNull(plain.getIcon());
        MenuIconTinter.tintIcon(null, Color.RED);
    }

    @Test
    public void helpersKeepTheirDocumentedRules() {
        // Two calls return the same instance, so the drawable is cached and shared.
        assertSame(GradientDrawableCache.getGradientDrawable(), GradientDrawableCache.getGradientDrawable());
        // Sharma, Wu and Dalal's CIEDE2000 test data, pair 17.
        assertEquals(27.1492, ColorUtils.ciede2000(new double[]{50, 2.5, 0}, new double[]{73, 25, -18}), 1e-4);
        // Red 255 becomes 204 and the alpha stays 255.
        assertEquals(0xFFCC0000, ColorUtils.darken(0xFFFF0000));
        assertTrue(ColorUtils.isDark(Color.BLACK));
        assertFalse(ColorUtils.isDark(Color.WHITE));
        // 12 is 8|4, and 4 alone fails, so a set 4 bit is not enough for hasFlag.
        assertTrue(Bits.hasFlag(12));
        assertFalse(Bits.hasFlag(4));

        View gone = new View(activity);
        gone.setVisibility(View.GONE);
        // A GONE view gets no animation; a visible one gets the given animation.
        new AnimationStarter(gone, new AlphaAnimation(0, 1)).run();
        assertNull(gone.getAnimation());
        View shown = new View(activity);
        new AnimationStarter(shown, new AlphaAnimation(0, 1)).run();
        assertTrue(shown.getAnimation() instanceof AlphaAnimation);
        // The listener ignores its argument, so null works, and it sets the view GONE.
        new HideOnAnimationEnd(shown).onAnimationEnd(null);
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapSamplerHalvesUntilTheImageFits() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // 3000x2000 halved twice is 750x500, so 1500x1000 still did not fit but 750x500 does.
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap sampled = BitmapSampler.decodeSampled(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(750, sampled.getWidth());
        assertEquals(500, sampled.getHeight());
    }
}
