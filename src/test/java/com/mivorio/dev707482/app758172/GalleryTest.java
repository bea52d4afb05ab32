/*
 * Runs the gallery under Robolectric with native graphics, so decoded photos have real pixels. The
 * tests cover grid columns and thumbnail sizes on a fixed display, the loader taking a request
 * just as its thread ends, opening the detail screen on a tap, and the About and Up menu items.
 * Loads finish on the loader's thread and reach the views through the main looper, so awaitBitmap
 * idles that looper while it polls.
 */
package com.mivorio.dev707482.app758172;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /** Runs the main looper until the image view shows a bitmap, as the loader's thread delivers it. */
    static Bitmap awaitBitmap(ImageView view) throws InterruptedException {
        // Gives up after 200 rounds of 20ms, about 4s; if no bitmap has arrived by then, the line
        // below throws NullPointerException for no drawable or ClassCastException for another
        // kind.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void launchShowsEveryPhotoInColumnsThatTheDisplayGives() throws Exception {
        // setup runs create, start, resume and visible, so the grid is measured and laid out
        // before it is inspected.
        Gallery132386 gallery = Robolectric.buildActivity(Gallery132386.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler);

        assertEquals("Photos", gallery.getTitle().toString());
        // 1080x1920 pixels: three columns of 360, with 2dp (6px) of spacing.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getPaddingLeft());
        int photos = gallery.getResources().getStringArray(R.array.Gallery132386_photo_files).length;
        // Every photo must be laid out as a child, so on this display the whole grid fits without
        // scrolling.
        assertEquals(photos, grid.getChildCount());
        for (int i = 0; i < photos; i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            assertEquals(360, thumbnail.getLayoutParams().width);
            // The decoded bitmap is 320px wide inside a 360px slot, so the check is on the loaded
            // image and not on the view.
            assertEquals(320, awaitBitmap(thumbnail).getWidth());
        }
        assertEquals(0, NavigationHelper.getActivityIndex(gallery));
    }

    @Test
    public void aPhotoQueuedAsTheLoaderThreadEndsStillLoads() throws Exception {
        BitmapLoader loader = BitmapLoader.create(RuntimeEnvironment.getApplication());
        String first = "Gallery132386/gallery_758172_707482_132386/photo1.jpg";
        String second = "Gallery132386/gallery_758172_707482_132386/photo2.jpg";
        List<String> loaded = new ArrayList<>();
        // An ending thread leaves its group through the group's lock, so holding that lock keeps
        // the loader's thread alive after it has seen an empty queue.
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        synchronized (group) {
            // The first load starts the loader's thread; the loop below then waits until photo1 is
            // cached and the thread is BLOCKED on the group lock, which means it has already found
            // the queue empty.
            loader.load(first, drawable -> loaded.add(first));
            Thread thread = ReflectionHelpers.getField(loader, "thread");
            // Tries up to 500 times at 10ms each; the cache check and the BLOCKED state together
            // mark the moment to queue the second request.
            for (int i = 0; i < 500 && !(loader.cache.contains(first) && thread.getState() == Thread.State.BLOCKED); i++) {
                Thread.sleep(10);
            }
            // The second request arrives while the thread is ending, so the test passes only if it
            // still gets loaded.
            loader.load(second, drawable -> loaded.add(second));
        }
        // Callbacks come through the main looper, so it is idled until both have arrived or about
        // 4s have passed.
        for (int i = 0; i < 200 && loaded.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Order matters as well: the first photo's callback must come before the second's.
        assertEquals(Arrays.asList(first, second), loaded);
    }

    @Test
    public void tapOpensTheDetailViewOnThatPhoto() throws Exception {
        Gallery132386 gallery = Robolectric.buildActivity(Gallery132386.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Child 1 is the second photo, so the started intent must carry index_position 1.
        grid.getChildAt(1).performClick();

        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery132386_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("index_position", -1));

        // Building the detail screen from the captured intent hands it that same extra.
        Gallery132386_Content detail = Robolectric.buildActivity(Gallery132386_Content.class, started).setup().get();
        Bitmap photo = awaitBitmap((ImageView) detail.findViewById(R.id.photo));
        assertEquals(320, photo.getWidth());
        // photo2.jpg: a blue square on a light ground.
        int centre = photo.getPixel(160, 160);
        // The centre pixel of the 320px image, at (160, 160), must be strongly blue with little
        // red, which picks out photo2.jpg rather than a neighbouring index.
        assertTrue(Color.blue(centre) > 150 && Color.red(centre) < 80);
        // Up shows here because the detail screen's isMainActivity returns false.
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void aboutShowsTheDialogAndHomeGoesToTheFirstScreen() {
        Gallery132386 gallery = Robolectric.buildActivity(Gallery132386.class).setup().get();
        RoboMenu menu = new RoboMenu(gallery);
        // RoboMenu lets onCreateOptionsMenu inflate main_menu without a real window behind it.
        gallery.onCreateOptionsMenu(menu);
        MenuItem about = menu.findItem(R.id.about);
        assertNotNull(about);

        // true means the item was consumed, and ShadowDialog then holds the dialog that showAbout
        // built.
        assertTrue(gallery.onOptionsItemSelected(about));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(gallery.getString(R.string.about_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // android.R.id.home is the Up item; the checks below match navigateHome, which starts the
        // first listed class with CLEAR_TOP and then finishes this screen.
        assertTrue(gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent home = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery132386.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // isFinishing shows that finish ran after the start.
        assertTrue(gallery.isFinishing());
    }
}
