package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Grid of gallery 71259's photos; the screen itself is GalleryIndexActivity.
 */
public class Gallery71259 extends GalleryIndexActivity {
    /**
     * Set to true just before a wallpaper is applied or handed off, and cleared by the
     * wallpaper-changed receiver or when opening the asset fails.
     */
    boolean wallpaperInProgress = false;

    // Gallery grid variables
    int thumbnailSize = 0;

    /**
     * The array and the folder must both belong to gallery 71259; the folder keeps its trailing
     * slash.
     */
    public Gallery71259() {
        super(R.array.Gallery71259_photo_files, "Gallery71259/gallery_521080_492407_71259/");
    }

    @Override
    BaseAdapter createAdapter(int itemSize) {
        // Stored before the adapter is built, since the adapter is handed this screen and its size
        // field.
        thumbnailSize = itemSize;
        return new Gallery71259IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery71259ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery71259WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        // The wallpaper receiver reads this flag to tell a change this screen asked for from any
        // other change.
        wallpaperInProgress = pending;
    }

    /**
     * Called by the wallpaper receiver once the change has been shown.
     */
    void onWallpaperSet() {
        wallpaperInProgress = false;
    }
}
