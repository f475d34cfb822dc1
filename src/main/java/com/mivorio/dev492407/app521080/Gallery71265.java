package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Grid of gallery 71265's photos; the screen itself is GalleryIndexActivity.
 */
public class Gallery71265 extends GalleryIndexActivity {
    /**
     * Set to true just before a wallpaper is applied or handed off, and cleared by the
     * wallpaper-changed receiver or when opening the asset fails.
     */
    boolean wallpaperRequested = false;

    // Gallery grid variables
    int thumbnailSize = 0;

    /**
     * The array and the folder must both belong to gallery 71265; the folder keeps its trailing
     * slash.
     */
    public Gallery71265() {
        super(R.array.Gallery71265_photo_files, "Gallery71265/gallery_521080_492407_71265/");
    }

    @Override
    BaseAdapter createAdapter(int itemSize) {
        // Stored before the adapter is built, since the adapter is handed this screen and its size
        // field.
        thumbnailSize = itemSize;
        return new Gallery71265GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery71265ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery71265WallpaperReceiver(this, (byte) 0);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        // The wallpaper receiver reads this flag to tell a change this screen asked for from any
        // other change.
        wallpaperRequested = pending;
    }

    /**
     * Called by the wallpaper receiver once the change has been shown.
     */
    static void onWallpaperSet(Gallery71265 gallery) {
        gallery.wallpaperRequested = false;
    }
}
