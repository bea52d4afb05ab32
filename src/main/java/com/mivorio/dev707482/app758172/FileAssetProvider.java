/*
 * Serves the app's bundled assets read-only through a content provider, using the URI path without
 * its leading slash as the asset name. The two open methods hand back the asset's descriptor from
 * the AssetManager captured in onCreate, and query answers with a one-row cursor giving display
 * name, size and type for the same asset. Insert, update and delete change nothing, and every URI
 * is reported as JPEG. The gallery's share action builds content URIs whose path is an asset path,
 * the form this provider reads.
 */
package com.mivorio.dev707482.app758172;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {

  /**
   * Captured in onCreate; every open and query call reads through it, so those calls depend on
   * onCreate having run first.
   */
  private AssetManager assets;

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Nothing can be deleted, so zero rows are reported as affected.
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    // The same type is reported for every URI, whatever the asset actually holds.
    return "image/jpeg";
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public boolean onCreate() {
    assets = getContext().getAssets();
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) {
    // No plain file descriptor is given; asset data is reached through openAssetFile, since assets
    // live inside the package rather than as separate files.
    return null;
  }

  @Override
  public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
    String path = assetPath(uri);
    if (path != null) {
      try {
        // A missing or unreadable asset raises IOException, which is turned into the
        // FileNotFoundException that this method is declared to throw.
        return assets.openFd(path);
      } catch (IOException e) {
        throw new FileNotFoundException(fileOpenErrorMessage(uri));
      }
    } else {
      throw new FileNotFoundException(fileOpenErrorMessage(uri));
    }
  }

  @Override
  public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
    // The MIME filter and options are ignored; the asset is opened exactly as in openAssetFile.
    String path = assetPath(uri);
    if (path != null) {
      try {
        return assets.openFd(path);
      } catch (IOException e) {
        throw new FileNotFoundException(fileOpenErrorMessage(uri));
      }
    } else {
      throw new FileNotFoundException(fileOpenErrorMessage(uri));
    }
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String path = assetPath(uri);
    // Zero stands for an unknown size, so a failed open and an empty asset give the same cursor.
    long fileSize = 0;
    if (path != null) {
      try {
        AssetFileDescriptor afd = assets.openFd(path);
        if (afd != null) {
          fileSize = afd.getLength();
          // The descriptor is opened only to read its length and is closed straight away.
          afd.close();
        }
      } catch (IOException e) {
        // NoOp - We'll return 0 for the file size
      }
    }

    // With a size of 0 the _size column is left out entirely rather than filled with 0, e.g. a
    // missing asset gives three columns and a 2048-byte one gives four.
    String[] cols = fileSize == 0 ?
        new String[]{"_display_name", "mime_type", "_data"}
        : new String[]{"_display_name", "_size", "mime_type", "_data"};
    MatrixCursor cursor = new MatrixCursor(cols);
    if (fileSize == 0) {
      cursor.addRow(new Object[]{
          uri.getLastPathSegment(),
          "image/jpeg",
          uri.getLastPathSegment()});
    } else {
      cursor.addRow(new Object[]{
          uri.getLastPathSegment(),
          fileSize,
          "image/jpeg",
          uri.getLastPathSegment()});
    }

    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  /**
   * The URI's path without its leading slash, or null when the URI has no path.
   */
  private static String assetPath(Uri uri) {
    // A path of just "/" is not empty, so it yields an empty asset name rather than null.
    return TextUtils.isEmpty(uri.getPath()) ? null : uri.getPath().substring(1); // Path starts with /
  }

  private static String fileOpenErrorMessage(Uri uri) {
    // The message comes from the application-wide instance, so this static helper needs no Context
    // of its own.
    return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
  }
}
