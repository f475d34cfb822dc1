package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager of gallery 71262's photos; the screen itself is GalleryContentActivity.
 */
public class Gallery71262_Content extends GalleryContentActivity {
	/**
	 * Whether the title and caption overlay is shown.
	 */
	boolean visible = true;

	/**
	 * Photos are viewed full screen: the action bar hides with the overlay.
	 */
	boolean fullScreen = true;

	/**
	 * Set just before a wallpaper is applied or handed off; cleared by the receiver.
	 */
	boolean wallpaperRequested = false;

	private Gallery71262PagerAdapter adapter;

	/**
	 * The class name must stay the grid's name plus "_Content", because
	 * ActionBarHelper.getUpIntent strips that suffix to open Gallery71262.
	 */
	public Gallery71262_Content() {
		super(R.array.Gallery71262_photo_files, "Gallery71262/gallery_521080_492407_71262/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		// Kept so getCachedFragment can ask it; that call only works after the base class has
		// built the pager.
		adapter = new Gallery71262PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getCachedFragment(int position) {
		return adapter.getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		// The byte only selects the package-visible constructor; its value is never read.
		return new Gallery71262ContentWallpaperReceiver(this, (byte) 0);
	}

	@Override
	void setWallpaperPending(boolean pending) {
		wallpaperRequested = pending;
	}

	@Override
	boolean isOverlayVisible() {
		return visible;
	}

	@Override
	void setOverlayVisible(boolean visible) {
		// Only the flag is stored; the base class pushes the new state to the live pages.
		this.visible = visible;
	}

	/**
	 * Called by the wallpaper receiver once the change has been shown.
	 */
	static void onWallpaperSet(Gallery71262_Content content) {
		content.wallpaperRequested = false;
	}
}
