/*
 * Tests the gallery's photo context menu (wallpaper and share) and the asset content provider
 * under Robolectric. Before each test a fake media store is registered under MediaStore.AUTHORITY,
 * so the app's inserts land in MediaRows, and then the activity is built. choose() opens the first
 * thumbnail's context menu, selects an item and drains the main looper. assertWallpaperSaved()
 * then checks three things: the copied bytes against the asset, the chooser wrapping ATTACH_DATA,
 * and that the attached uri is the row from the app's latest insert.
 */
package com.mivorio.dev707482.app758172;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperShareTest {
    /**
     * The asset the first grid thumbnail is expected to show, because choose() always acts on
     * child 0 and the saved and shared files are checked against this path.
     */
    private static final String PHOTO = "Gallery132386/gallery_758172_707482_132386/photo1.jpg";
    /**
     * The share uri is this prefix followed by the asset path, so the provider resolves paths
     * relative to the assets root.
     */
    private static final String PROVIDER = "content://com.mivorio.dev707482.app758172.provider.FileAssetProvider/";
    private Gallery132386 gallery;
    /**
     * A new test object is made for every test method, so paths starts empty in each test and its
     * size counts only that test's inserts.
     */
    private final MediaRows media = new MediaRows();

    /** The device's media store in these tests: keeps the paths inserted, a row's id is its number. */
    static final class MediaRows extends ContentProvider {
        final List<String> paths = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the DATA column, the file path, is kept; the other inserted values are dropped.
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // The first insert returns .../1 and the second .../2, which is why
            // assertWallpaperSaved expects the id to equal paths.size().
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void launch() {
        // Registered before the activity is built, so any media store call made while it starts
        // already reaches the fake.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        // setup() runs the activity up to resumed and visible, so the grid has laid-out children
        // for choose().
        gallery = Robolectric.buildActivity(Gallery132386.class).setup().get();
    }

    /** Long-presses the first thumbnail and picks the context menu's item with that title. */
    private void choose(int title) {
        RecyclerView grid = gallery.findViewById(R.id.recycler);
        // Lets the test build and fill a context menu without a real long press; createContextMenu
        // asks the view and its listeners to add their items.
        ContextMenu menu = new ContextMenuBuilder(gallery);
        grid.getChildAt(0).createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items are matched by title text, so a renamed string resource makes choose() fail
            // rather than pick another item.
            if (item.getTitle().equals(gallery.getString(title))) {
                gallery.onContextItemSelected(item);
                // Runs work the app posted to the main looper, such as a dialog or the copy,
                // before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + gallery.getString(title));
    }

    private byte[] asset() throws Exception {
        try (InputStream in = gallery.getAssets().open(PHOTO)) {
            return in.readAllBytes();
        }
    }

    private void assertWallpaperSaved(String name) throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Naruto Anime Wallpapers/" + name);
        assertArrayEquals(asset(), Files.readAllBytes(saved.toPath()));
        // getNextStartedActivity consumes the intent, so each call checks the next chooser; the
        // second save in the first test sees the second chooser.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Proves the app attaches the uri returned by its own latest insert; after two saves the
        // expected id is 2.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.paths.size()),
                attach.getData());
        assertEquals(saved.getAbsolutePath(), media.paths.get(media.paths.size() - 1));
    }

    @Test
    public void wallpaperWithPermissionCopiesThePhotoAndOffersAttachData() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(R.string.photo_context_menu_wallpaper);
        assertWallpaperSaved("wallpaper.jpg");
        // The media-scanner broadcast must be the first broadcast sent.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        choose(R.string.photo_context_menu_wallpaper);
        // wallpaper.jpg already exists, so the second copy must get a new name instead of
        // overwriting it.
        assertWallpaperSaved("wallpaper1.jpg");
    }

    @Test
    public void wallpaperWithoutPermissionAsksThenSetsAfterTheGrant() throws Exception {
        // With rationale requested, the app must show its explanation dialog before asking for the
        // permission.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        choose(R.string.photo_context_menu_wallpaper);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The app must use request code 2, the same code passed back below.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        // Drained so that assertWallpaperSaved reads the chooser, not this intent.
        shadowOf(gallery).getNextStartedActivity(); // the permission request itself
        // Granted before the result arrives, so any permission check the app makes then also sees
        // it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertWallpaperSaved("wallpaper.jpg");
    }

    @Test
    public void wallpaperWithNoChooserOrPickerGoesToWallpaperManagerAndToastsOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, which pushes the app to its WallpaperManager path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        choose(R.string.photo_context_menu_wallpaper);

        WallpaperManager manager = WallpaperManager.getInstance(gallery);
        assertEquals(320, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Two change broadcasts, yet the test expects one toast, so only the first may show the
        // success message.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheProviderUriOfThePhoto() {
        // No permission is granted here, so sharing must not need storage access.
        choose(R.string.photo_context_menu_share);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Other apps get a content uri served by the provider, not a file path.
        assertEquals(Uri.parse(PROVIDER + PHOTO), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void providerServesAssetsToOtherApps() throws Exception {
        // Goes through the resolver rather than the provider object, so the authority registration
        // is exercised too.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(PROVIDER + PHOTO);
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
            // The descriptor length must equal the asset size, so the asset is served whole.
            assertEquals(asset().length, fd.getLength());
        }
        assertEquals("image/jpeg", resolver.getType(uri));
        // The query reports the same size in the "_size" column as the descriptor gives.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(asset().length, cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
        }

        Uri missing = Uri.parse(PROVIDER + "missing.jpg");
        try {
            resolver.openAssetFileDescriptor(missing, "r");
            fail();
        } catch (FileNotFoundException e) {
            // The exception text comes from the unable_to_open_file string formatted with the
            // requested uri.
            assertEquals(gallery.getString(R.string.unable_to_open_file, missing), e.getMessage());
        }
        try (Cursor cursor = resolver.query(missing, null, null, null, null)) {
            // An unknown path still yields a cursor, but one with no "_size" column, so
            // getColumnIndex returns -1.
            assertEquals(-1, cursor.getColumnIndex("_size"));
        }
    }
}
