/*
 * Reads the launcher component from the package manager instead of naming a class, so it follows
 * whatever the manifest declares, then drives that activity to visible. Thumbnails arrive from the
 * loader's thread, so it idles the main looper every 50ms for up to 10s, counting thumbnails that
 * hold a BitmapDrawable until the count matches the adapter's item count. It then prints a summary
 * and draws the decor view into a full-size ARGB_8888 bitmap, which is saved as a PNG at quality
 * 100.
 */
package com.mivorio.dev707482.app758172;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric is the host. Launches the manifest's launcher activity, waits for the
 * thumbnails, prints what the screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {
    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .create().start().resume().visible().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        int withBitmap = 0;
        // The sleep is the loop's update step, so each pass waits 50ms; on a timeout the run
        // carries on with whatever count it reached.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reset on every pass, so the count reflects the drawables shown now rather than a
            // running total.
            withBitmap = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
                if (thumbnail.getDrawable() instanceof BitmapDrawable) {
                    withBitmap++;
                }
            }
            // The comparison is with all items, not with the children laid out, so photos that lie
            // off screen keep the loop waiting until the timeout.
            if (withBitmap == grid.getAdapter().getItemCount()) {
                break;
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", title \"" + activity.getTitle() + "\"");
        System.out.println("Grid items laid out: " + grid.getChildCount() + " of " + grid.getAdapter().getItemCount()
                + ", holding a bitmap: " + withBitmap);
        View root = activity.getWindow().getDecorView();
        // The decor view has its size only after the visible step, and a width or height of 0
        // would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // FileOutputStream does not create folders, so the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
