package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager of gallery 71259's photos; the screen itself is GalleryContentActivity.
 */
public class Gallery71259_Content extends GalleryContentActivity {
	/**
	 * Whether the title and caption overlay is shown.
	 */
	boolean overlayVisible = true;

	/**
	 * Photos are viewed full screen: the action bar hides with the overlay.
	 */
	boolean fullScreen = true;

	/**
	 * Set just before a wallpaper is applied or handed off; cleared by the receiver.
	 */
	boolean wallpaperInProgress = false;

	private Gallery71259ContentPagerAdapter adapter;

	/**
	 * The class name must stay the grid's name plus "_Content", because
	 * ActionBarHelper.getUpIntent strips that suffix to open Gallery71259.
	 */
	public Gallery71259_Content() {
		super(R.array.Gallery71259_photo_files, "Gallery71259/gallery_521080_492407_71259/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		// Kept so getCachedFragment can ask it; that call only works after the base class has
		// built the pager.
		adapter = new Gallery71259ContentPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getCachedFragment(int position) {
		return adapter.getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery71259ContentWallpaperReceiver(this);
	}

	@Override
	void setWallpaperPending(boolean pending) {
		wallpaperInProgress = pending;
	}

	@Override
	boolean isOverlayVisible() {
		return overlayVisible;
	}

	@Override
	void setOverlayVisible(boolean visible) {
		// Only the flag is stored; the base class pushes the new state to the live pages.
		this.overlayVisible = visible;
	}

	/**
	 * Called by the wallpaper receiver once the change has been shown.
	 */
	void onWallpaperSet() {
		wallpaperInProgress = false;
	}
}
