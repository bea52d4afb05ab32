/*
 * Finds the file name at the intent's index in Gallery132386_photo_files, prefixes the gallery
 * folder and asks BitmapLoader for it. A drawable that is returned at once is shown straight away
 * and the tag is cleared; otherwise the tag keeps the requested path and PhotoViewCallback
 * receives the image later. onCreateLayout must follow super.onCreate, so the content view exists
 * before findViewById runs.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Detail view: the full-size photo at the "index_position" extra.
 */
public class Gallery132386_Content extends MivorioActivity {

    private static MivorioActivity.AppRatingHelper dialogHelper = new MivorioActivity.AppRatingHelper();

    @Override
    protected final boolean isMainActivity() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityType() {
        return "Photo Detail";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Gallery132386_activity_title);
    }

    @Override
    protected final boolean checkAppRating() {
        return dialogHelper.showIfDue(this, "none");
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_view_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateLayout();

        PhotoView photo = findViewById(R.id.photo);
        // A missing extra gives 0, the first photo, and an index past the end of the array makes
        // the lookup below throw ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("index_position", 0);
        String file = "Gallery132386/gallery_758172_707482_132386/"
                + getResources().getStringArray(R.array.Gallery132386_photo_files)[position];
        photo.setTag(file);
        BitmapDrawable drawable = BitmapLoader.create(this).load(file, new PhotoViewCallback(photo, file));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
    }
}
