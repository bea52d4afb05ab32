/*
 * Shows a grid of photo thumbnails taken from the app's assets and lets the user open a photo in a
 * detail screen, set it as wallpaper, or share it from a long-press menu. onCreate sizes the
 * square thumbnails and the column count from the display, attaches PhotoAdapter, and registers a
 * receiver for wallpaper changes that onDestroy unregisters. Setting a wallpaper runs from the
 * context menu through a storage permission check, possibly via a rationale dialog and
 * onRequestPermissionsResult, into applyWallpaper. That method either streams the asset straight
 * to WallpaperManager, or copies it to public picture storage, finds or adds its MediaStore row
 * and offers it to a "set as" chooser. selectedPosition carries the chosen photo across the
 * permission request, and wallpaperSetPending links a direct set to the success toast.
 */
package com.mivorio.dev707482.app758172;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery132386 extends MivorioActivity {

  /**
   * Group ids of the context menu items; the item id itself carries the photo's adapter position.
   */
  private static final int MENU_GROUP_WALLPAPER = 1;
  private static final int MENU_GROUP_SHARE = 3;
  /**
   * Request code for the storage permission that the wallpaper copy needs;
   * onRequestPermissionsResult matches on it.
   */
  private static final int PERMISSION_REQUEST_CODE_SET_WALLPAPER = 2;

  /**
   * Static, so all instances of this screen share one rating helper.
   */
  private static MivorioActivity.AppRatingHelper dialogHelper = new MivorioActivity.AppRatingHelper();
  protected RecyclerView.LayoutManager layoutManager;
  protected RecyclerView recycler;
  Gallery132386.PhotoAdapter adapter;
  /**
   * Request code handed to requestPermissions from the rationale dialog; it is set just before the
   * dialog is shown.
   */
  int permissionRequestCode;
  /**
   * Stored before any permission request so the result callback knows which photo to apply.
   */
  private int selectedPosition;
  /**
   * -1 means not looked up yet; onCreate fills it in once.
   */
  int activityIndex = -1;
  private int lastPosition = -1;
  /**
   * Read once when the activity is constructed; when false neither the wallpaper menu item nor the
   * wallpaper path is offered.
   */
  private boolean canSetWallpaper = !DeviceCapabilities.isWallpaperDisabled();
  private boolean canShare = true;
  /**
   * Set just before a direct WallpaperManager call; the receiver shows the success toast only
   * while it is true and then clears it.
   */
  private boolean wallpaperSetPending = false;
  private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperSetReceiver();
  /**
   * Thumbnail edge in pixels and grid column count, both worked out in onCreate from the display
   * size.
   */
  private int thumbnailSize = 0;
  private int columnCount = 0;
  /**
   * 1 gives a grid with spacing decoration; 0 or any other value gives a single-column list.
   */
  private int layoutType = 1;

  private Uri buildWallpaperUri(int pos, boolean sendToSdCard) {
    File file = null;
    String photoAsset = getPhotoAssetPath(pos);

    if (photoAsset != "") {
      Uri assetUri = Uri.parse(photoAsset);
      if (assetUri != null) {
        String photoName = assetUri.getLastPathSegment();
        // The extension keeps its dot: "sunset.jpg" gives ".jpg".
        String ext = photoName.substring(photoName.lastIndexOf("."));
        String fileName = photoName;

        if (sendToSdCard) {
          // Saved wallpapers always use the same base name
          if (photoName != null && !"".equals(photoName)) {
            ext = photoName.substring(photoName.lastIndexOf("."));
            fileName = "wallpaper";
          } else {
            fileName = "wallpaper";
            ext = ".jpg";
          }
        } else if (photoName == null || "".equals(photoName)) {
          // Default file name
          fileName = "image";
          ext = ".jpg";
        }

        File storageFolder;
        // Older API levels build the Pictures path by hand under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
          storageFolder = new File(
              Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
              File.separator + "Naruto Anime Wallpapers");
        } else {
          storageFolder = new File(
              Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Naruto Anime Wallpapers");
        }

        if (!storageFolder.exists()) {
          // Created on first use so the name check and the copy have a folder to write into.
          storageFolder.mkdirs();
        }

        String filePath = storageFolder.getAbsolutePath();
        if (filePath != null) {
          filePath = uniqueFilePath(filePath, fileName, ext);
        }
        Uri uri;
        if (filePath != null) {
          uri = Uri.parse(filePath);
          if (uri != null) {
            file = new File(uri.getPath());
          }
        } else {
          uri = null;
        }

        if (file != null) {
          try {
            AssetFileDescriptor fd = getResources().getAssets().openFd(photoAsset);
            copyStream(fd, file);
            // applyWallpaper later queries MediaStore by this file's path and adds a row itself
            // when the scan has not yet produced one.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
          } catch (IOException e) {
            e.printStackTrace();
            // A failed copy leaves no partial file and gives no URI.
            file.delete();
            uri = null;
          }
        }
        return uri;
      }
    }
    return null;
  }

  //Get the asset file name for the photo at the specified position
  private String getPhotoAssetPath(int pos) {
    // Get the array of photo file names
    String[] photoNames = getResources().getStringArray(R.array.Gallery132386_photo_files);
    // An empty string marks a position with no photo; every caller tests for it before using the
    // path.
    String photoAsset = "";
    if (!"".equals(photoNames[pos])) {
      // The index comes from the thumbnail grid, which lists photo_index_files, while full-size
      // names come from photo_files, so both arrays are read at the same index. An entry "a.jpg"
      // becomes Gallery132386/gallery_758172_707482_132386/a.jpg.
      photoAsset = "Gallery132386/gallery_758172_707482_132386/" + photoNames[pos];
    }
    return photoAsset;
  }

  private static String uniqueFilePath(String pathToFolder, String name, String extension) {
    String fileName = name + extension;
    File file = new File(pathToFolder, fileName);
    int i = 0;
    while (file.exists()) {
      i++;
      fileName = name + i + extension;
      file = new File(pathToFolder, fileName);
    }
    return "file://" + pathToFolder + File.separator + fileName;
  }

  /**
   * Copy the full contents of an asset to a File
   *
   * @param src  AssetFileDescriptor to copy from
   * @param dest The file to write to
   */
  private static void copyStream(AssetFileDescriptor src, File dest) throws IOException {
    BufferedOutputStream bos = null;
    BufferedInputStream bis = null;
    try {
      // Copies in 8 KB chunks.
      byte[] buffer = new byte[8192];

      bis = new BufferedInputStream(src.createInputStream());
      bos = new BufferedOutputStream(new FileOutputStream(dest));

      int count;
      // read returns -1 at end of stream; only count bytes are written because the last chunk is
      // usually partial.
      while ((count = bis.read(buffer)) != -1) {
        bos.write(buffer, 0, count);
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw e;
    } finally {
      // Closing the output stream flushes its buffer, so the file is complete only after this
      // step; a close failure is rethrown so the caller deletes the file.
      try {
        if (bis != null) {
          bis.close();
        }
        if (bos != null) {
          bos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
        throw e;
      }
    }
  }

  /**
   * Applies photo pos as wallpaper when allowed. Before GINGERBREAD without attach-data support
   * the asset is streamed straight to WallpaperManager; otherwise a saved copy is offered to a
   * "set as" chooser, falling back to the system picker or a direct set when no activity accepts
   * it.
   */
  private void applyWallpaper(int pos) {
    Uri wallpaperUri = null;
    Intent setWallpaperIntent;
    String photoAsset;

    if (canSetWallpaper) {
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !WallpaperCompat.supportsAttachData()) {
        //Set the wallpaper directly from the asset
        photoAsset = getPhotoAssetPath(pos);
        if (photoAsset != "") {
          try (InputStream ims = getResources().getAssets().open(photoAsset)) {
            // Set before setStream so the WALLPAPER_CHANGED broadcast this triggers finds the flag
            // already on.
            wallpaperSetPending = true;
            WallpaperManager.getInstance(Gallery132386.this).setStream(ims);
          } catch (IOException e) {
            // Cleared on failure so a later, unrelated wallpaper change does not show a success
            // toast.
            wallpaperSetPending = false;
            //Show a message indicating the wallpaper setting failed
            Toast.makeText(Gallery132386.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          }
        }
      } else if (canSetWallpaper) {
        //Attempt to start external wallpaper setting activity
        photoAsset = getPhotoAssetPath(pos);
        if (photoAsset != "") {
          // canSetWallpaper is true on this path, so the copy is always saved under the
          // "wallpaper" base name.
          Uri fileUri = buildWallpaperUri(pos, canSetWallpaper);
          if (fileUri == null) {
            Toast.makeText(Gallery132386.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return;
          }
          final File f = new File(fileUri.getPath());
          String wallpaperPathName = f.getAbsolutePath();

          // Looks for an existing MediaStore row whose data column equals the copied file's
          // absolute path.
          final Cursor c = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
              MediaStore.Images.Media.DATA + "=? ", new String[]{wallpaperPathName}, null);

          if (c != null && c.moveToFirst()) {
            final int imageId = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
            // Builds the row's content URI by appending its id to the external images collection.
            wallpaperUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));

          } else if (f.exists()) {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, wallpaperPathName);
            wallpaperUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

          }
          if (c != null) {
            c.close();
          }

          if (wallpaperUri != null) {
            setWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            setWallpaperIntent.setDataAndType(wallpaperUri, "image/*");
            setWallpaperIntent.putExtra("mimeType", "image/*");
            // Lets the chosen activity read and write the image behind the content URI.
            setWallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent chooser = Intent.createChooser(setWallpaperIntent, getString(R.string.set_as_chooser_title));
            // Allows the chooser to run in a task of its own.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
              startActivity(chooser);
            } catch (ActivityNotFoundException ex) {
              //No Activity found to set image

              if (WallpaperCompat.hasWallpaperPicker()) {
                //A wallpaper selection activity is available - use that
                WallpaperCompat.openWallpaperPicker(Gallery132386.this);
              } else {
                try {
                  if (photoAsset != "") {
                    try (InputStream ims = getResources().getAssets().open(photoAsset)) {
                      wallpaperSetPending = true;
                      WallpaperManager.getInstance(Gallery132386.this).setStream(ims);
                    } catch (IOException e) {
                      wallpaperSetPending = false;
                      //Show a message indicating the wallpaper setting failed
                      Toast.makeText(Gallery132386.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                  }
                } catch (NullPointerException nullPointerException) {
                  //Ignore error
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  protected final boolean isMainActivity() {
    // Not the main screen, so the base class treats this one as a secondary activity.
    return false;
  }

  @Override
  public final String[] getActivityClasses() {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected final String getActivityType() {
    return "Photo Index";
  }

  @Override
  protected final String getActivityTitle() {
    return getString(R.string.Gallery132386_activity_title);
  }

  @Override
  protected final boolean checkAppRating() {
    // Delegates to the shared static helper and passes its answer on to the base class.
    return dialogHelper.showIfDue(this, "none");
  }

  @Override
  protected final void setContentLayout() {
    setContentView(R.layout.photo_index_main);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    boolean result = true;

    //Get the position of the photo that was long-clicked
    int pos = item.getItemId();
    // getAdapterPosition gives -1 when the view was no longer bound as the menu opened, so such
    // items go to the base class.
    if (pos == -1) {
      return super.onContextItemSelected(item);
    }
    switch (item.getGroupId()) {
      case MENU_GROUP_WALLPAPER:
        //Set wallpaper menu item
        if (canSetWallpaper) {
          // Code and position are stored before any asynchronous permission flow so both survive
          // until the result arrives.
          permissionRequestCode = PERMISSION_REQUEST_CODE_SET_WALLPAPER;
          selectedPosition = pos;
          if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
              != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

              // Show an explanation to the user; the permission is requested
              // again once the user accepts it.

              final String message = getString(R.string.file_save_permission_request);

              // Only the positive button asks for the permission; cancel dismisses the dialog and
              // no wallpaper is set.
              DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                      ActivityCompat.requestPermissions(Gallery132386.this,
                          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                          permissionRequestCode);
                      break;
                  }
                }
              };

              AlertDialog.Builder builder = new AlertDialog.Builder(Gallery132386.this);
              builder.setMessage(message).setPositiveButton(android.R.string.ok, dialogClickListener)
                  .setNegativeButton(android.R.string.cancel, dialogClickListener).create().show();
            } else {
              // No explanation needed, we can request the permission.
              ActivityCompat.requestPermissions(this,
                  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                  PERMISSION_REQUEST_CODE_SET_WALLPAPER);
            }
          } else {
            // Permission has already been granted
            applyWallpaper(selectedPosition);
          }
        }
        break;
      // Nothing is added to this group here; the item is still reported as handled.
      case 2:
        //No action for this group
        break;
      case MENU_GROUP_SHARE:
        //Share menu item
        Intent shareIntent = null;
        if (canShare) {
          Intent sendIntent = new Intent(Intent.ACTION_SEND);
          sendIntent.setType("image/jpeg");
          String photoFilePath = getPhotoAssetPath(pos);
          if (photoFilePath != "") {
            // The path is the asset path, so FileAssetProvider strips the leading slash and opens
            // Gallery132386/gallery_758172_707482_132386/<name> directly.
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev707482.app758172.provider.FileAssetProvider/" + photoFilePath));
            shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_using));
          }
        }
        // Stays null when sharing is off or the position has no asset, and then nothing starts.
        if (shareIntent != null) {
          startActivity(shareIntent);
        }
        break;
      default:
        result = super.onContextItemSelected(item);
        break;
    }
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //Register a receiver to be notified when the device wallpaper is changed
    IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    // Registered here and unregistered in onDestroy; the two calls must stay paired.
    registerReceiver(wallpaperChangeReceiver, filter);

    if (activityIndex == -1) {
      activityIndex = NavigationHelper.getActivityIndex(this);
    }

    onCreateLayout();

    recycler = findViewById(R.id.recycler);
    if (recycler != null) {
      Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

      // Takes a third of the shorter side, then fits whole columns across the width. A 1080x1920
      // display gives 360 and 3 columns of 360; a 1920x1080 display gives 360, 5.33 rounds up to 6
      // columns, and the size becomes 1920/6 = 320.
      thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
      columnCount = display.getWidth() / thumbnailSize;
      if (columnCount < (double) display.getWidth() / thumbnailSize) {
        columnCount++;
      }
      // Recomputed after rounding so the columns fill the width, apart from an integer remainder.
      thumbnailSize = display.getWidth() / columnCount;
      recycler.setHasFixedSize(true);

      switch (layoutType) {
        case 0:
          layoutManager = new LinearLayoutManager(this);
          break;
        case 1:
          layoutManager = new GridLayoutManager(this, columnCount);
          break;
        default:
          layoutManager = new LinearLayoutManager(this);
          break;
      }
      recycler.setLayoutManager(layoutManager);

      adapter = new Gallery132386.PhotoAdapter(this);
      if (layoutType == 1) {
        // Spacing is added only in grid mode.
        recycler.addItemDecoration(new SpacingItemDecoration(this));
      }
      recycler.setAdapter(adapter);
    }

    // Ad
    LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
    AdLoader.load(this, contentAdLayout);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    //Unregister receiver for wallpaper change updates
    unregisterReceiver(wallpaperChangeReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[], int[] grantResults) {
    switch (requestCode) {
      // A denied or cancelled request, where the arrays may be empty, does nothing and shows no
      // message.
      case PERMISSION_REQUEST_CODE_SET_WALLPAPER: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          // Permission was granted, set the wallpaper
          applyWallpaper(selectedPosition);

        }
        break;
      }

      default:
        // Other request codes go to the base class unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Binds one thumbnail per entry of photo_index_files, fetching bitmaps through BitmapLoader, and
   * wires each cell to open the detail screen on click and to offer wallpaper and share items on
   * long press.
   */
  public final class PhotoAdapter extends RecyclerView.Adapter {
    String[] photoNames;
    Resources resources;
    /**
     * Thumbnail names are read from a different array than the full-size photo_files that
     * wallpaper and share use.
     */
    int arrayId = R.array.Gallery132386_photo_index_files;
    private Context context;
    private final LayoutInflater inflater;
    private BitmapLoader imageCache = null;

    public PhotoAdapter(Context context) {
      this.context = context;
      inflater = LayoutInflater.from(context);
      resources = getResources();
      photoNames = resources.getStringArray(arrayId);
      imageCache = BitmapLoader.create(context);
    }


    @Override
    public final int getItemCount() {
      return photoNames.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
      if ((photoHolder != null) && (photoHolder.thumbnail != null)) {
        // Same asset folder prefix as getPhotoAssetPath.
        String file = "Gallery132386/gallery_758172_707482_132386/" + photoNames[position];
        ImageViewCallback imageCallback = new ImageViewCallback(photoHolder.thumbnail, file);

        // The tag records which asset the view is waiting for; when load returns a drawable at
        // once it is shown and the tag cleared, otherwise the image is left to imageCallback,
        // which holds the same view and path.
        photoHolder.thumbnail.setTag(file);
        BitmapDrawable drawable = imageCache.load(file, imageCallback);
        if (drawable != null) {
          photoHolder.thumbnail.setImageDrawable(drawable);
          photoHolder.thumbnail.setTag(null);
        }

      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Not attached to the parent here because RecyclerView attaches the view itself.
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.index_grid_entry, parent, false);
      return new PhotoViewHolder(v);
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
      ImageView thumbnail = null;

      public PhotoViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        // The context menu is hooked up only when at least one of its two actions is enabled.
        if (canSetWallpaper || canShare) {
          view.setOnCreateContextMenuListener(this);
        }
        thumbnail = view.findViewById(R.id.thumbnail);
        if (thumbnail != null) {
          // Every thumbnail is a square of the edge computed in onCreate.
          thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
        }
      }

      @Override
      public final void onClick(View v) {
        // The position at click time is passed to the detail screen as "index_position"; it is -1
        // if the view was no longer bound.
        int position = this.getAdapterPosition();
        Intent startIntent = null;

        try {
          // The detail activity is found by class name; if it cannot be loaded the click does
          // nothing.
          Class classForName = Class.forName("com.mivorio.dev707482.app758172.Gallery132386_Content");

          startIntent = new Intent(Gallery132386.this, classForName);
          // Reorder the activity stack when starting this activity
          startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startIntent.putExtra("index_position", position);
          ActivityRouter.start(Gallery132386.this, startIntent);
        } catch (ClassNotFoundException ex) {
          //Ignore: Cannot start the detail view
        }
      }

      @Override
      public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int position = this.getAdapterPosition();
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (canSetWallpaper) {
          // The item id is the position, which onContextItemSelected reads back with getItemId.
          menu.add(MENU_GROUP_WALLPAPER, position, 0, R.string.photo_context_menu_wallpaper);
        }
        if (canShare) {
          menu.add(MENU_GROUP_SHARE, position, 0, R.string.photo_context_menu_share);
        }
      }

    }
  }

  /**
   * Reacts to every wallpaper change but shows the success toast only after a direct set from this
   * screen, then clears the flag so the toast appears once.
   */
  private final class WallpaperSetReceiver extends BroadcastReceiver {
    private WallpaperSetReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (wallpaperSetPending) {
        //Show a toast message
        Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
        wallpaperSetPending = false;
      }
    }
  }
}
