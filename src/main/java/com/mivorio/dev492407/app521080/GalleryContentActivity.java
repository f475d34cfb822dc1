/*
 * The screen's flow runs through onCreate, which registers the wallpaper receiver, styles the
 * action bar, builds the pager from the subclass's adapter and opens it at the requested photo.
 * The share intent follows the current page, both when the menu is built and on each page change.
 * The wallpaper item hands the current position to photoActions. The subclass's hooks are what let
 * the adapter, the receiver and photoActions reach the per-gallery flags.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pager of a gallery's photos, opened at the int extra "index_position". A tap on a photo shows or
 * hides its title and caption; the action bar shares the current photo or sets it as wallpaper.
 * Each gallery's screen supplies its pager adapter, wallpaper receiver and the fields they read.
 */
abstract class GalleryContentActivity extends SherlockFragmentActivity {
	final PhotoActions photoActions;
	PhotoViewPager pager;
	ImageLoader imageLoader;
	/**
	 * Null until onCreateOptionsMenu runs; updateShareIntent does nothing before then.
	 */
	private ShareActionProvider shareProvider;
	private BroadcastReceiver wallpaperChangeReceiver;
	/**
	 * Read once in onCreate; onStart compares the stored preference against this value.
	 */
	private int themeIndex;

	private static HomeAsUpHelper actionBarStyler = new HomeAsUpHelper();

	GalleryContentActivity(int photoFilesArrayId, String assetFolder) {
		// The anonymous subclass forwards the pending flag to this screen's abstract setter, so
		// the gallery's own field is the one that changes.
		photoActions = new PhotoActions(this, photoFilesArrayId, assetFolder) {
			@Override
			void setWallpaperPending(boolean pending) {
				GalleryContentActivity.this.setWallpaperPending(pending);
			}
		};
	}

	abstract FragmentStatePagerAdapter createPagerAdapter();

	/**
	 * The adapter's live page at this position, or null.
	 */
	abstract Fragment getCachedFragment(int position);

	abstract BroadcastReceiver createWallpaperReceiver();

	/**
	 * Sets the screen's pending wallpaper flag, which its receiver reads.
	 */
	abstract void setWallpaperPending(boolean pending);

	abstract boolean isOverlayVisible();

	/**
	 * Sets the overlay flag that the pager adapter hands to new pages.
	 */
	abstract void setOverlayVisible(boolean visible);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_content);

		// Paired with the unregisterReceiver call in onDestroy.
		wallpaperChangeReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperChangeReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		themeIndex = ActionBarHelper.getThemeIndex(this);
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			// The title is always hidden on this screen; only the Up button depends on the styler.
			ActionBarHelper.configure(bar, true, actionBarStyler.shouldUseHomeAsUp(this, "classic"));
			ActionBarHelper.applyTheme(this, bar, themeIndex);
		}

		imageLoader = ImageLoader.create(this);
		pager = (PhotoViewPager) findViewById(R.id.pager);
		// The adapter goes in before setCurrentItem, so the position from the extra has pages to
		// select; with no extra the pager opens at photo 0.
		pager.setAdapter(createPagerAdapter());
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateShareIntent();
			}
		});

		LifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
		AnalyticsHelper.init(this);
	}

	/**
	 * Shows or hides the title and caption on every live page.
	 */
	void toggleOverlay() {
		boolean visible = !isOverlayVisible();
		setOverlayVisible(visible);
		int current = pager.getCurrentItem();
		// Only the current page and its two neighbours are updated: at position 5 it asks for 4, 5
		// and 6. At the first photo it also asks for -1, so getCachedFragment must accept
		// out-of-range positions. Pages built later take the flag from the adapter.
		for (int position = current - 1; position <= current + 1; position++) {
			PhotoViewerFragment page = (PhotoViewerFragment) getCachedFragment(position);
			if (page != null)
				page.setOverlayVisible(visible);
		}
	}

	private void updateShareIntent() {
		if (shareProvider != null)
			shareProvider.setShareIntent(photoActions.getShareIntent(pager.getCurrentItem()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.photo_content, menu);
		// The wallpaper and share items show only when photoActions enables them.
		menu.findItem(R.id.menu_wallpaper).setVisible(photoActions.wallpaperEnabled);
		MenuItem share = menu.findItem(R.id.menu_share).setVisible(photoActions.shareEnabled);
		shareProvider = (ShareActionProvider) share.getActionProvider();
		updateShareIntent();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_wallpaper)
			return photoActions.onPhotoAction(1, pager.getCurrentItem());
		// Up and the about item go to the shared helper; anything else falls through to the
		// superclass.
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onStart(this);
		// A theme chosen on another screen shows here when the user comes back, since the stored
		// preference is checked against the index from onCreate.
		ActionBarHelper.updateTheme(getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LifecycleHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		LifecycleHelper.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		LifecycleHelper.onStop(this);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onDestroy(this);
		super.onDestroy();
		unregisterReceiver(wallpaperChangeReceiver);
	}
}
