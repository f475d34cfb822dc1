package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar of every screen: its look for the theme index, its Up button and the options menu.
 */
public final class ActionBarHelper {

	/**
	 * The theme setting; 0 unless the "theme_index" preference says otherwise.
	 */
	public static int getThemeIndex(Context context) {
		// Read again on every call, so a change made on one screen is seen by the next screen that
		// asks.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_index", 0);
	}

	/**
	 * @param hideTitle True on photo screens, whose overlay carries the photo's title
	 * @param homeAsUp True to show the Up button
	 */
	public static void configure(ActionBar bar, boolean hideTitle, boolean homeAsUp) {
		bar.setDisplayShowTitleEnabled(!hideTitle);
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	/**
	 * Gives the bar the background colour of the theme.
	 */
	public static void applyTheme(Activity activity, ActionBar bar, int themeIndex) {
		setBackground(activity, bar, themeIndex);
	}

	/**
	 * Reapplies the theme when the setting has changed since the screen applied themeIndex.
	 */
	public static void updateTheme(ActionBar bar, int themeIndex) {
		if (bar == null)
			return;
		Context context = bar.getThemedContext();
		int current = getThemeIndex(context);
		// Only a changed setting costs a resource read and a new drawable.
		if (current != themeIndex)
			setBackground(context, bar, current);
	}

	private static void setBackground(Context context, ActionBar bar, int themeIndex) {
		TypedArray colors = context.getResources().obtainTypedArray(R.array.theme_colors);
		// The index wraps round the colour list: with 4 colours, index 5 takes colour 1.
		// theme_colors must hold at least one colour.
		bar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex % colors.length(), 0)));
		// The TypedArray goes back to the resources here and must not be read after this.
		colors.recycle();
	}

	public static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.options, menu);
	}

	/**
	 * Up goes to the parent screen; the about item shows dialog 0.
	 */
	public static boolean handleOptionsItem(Activity activity, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			Intent up = getUpIntent(activity);
			// Returning false lets the caller fall back to the default handling.
			if (up == null)
				return false;
			// CLEAR_TOP reuses a parent already running below this screen instead of stacking a
			// second copy; this screen then finishes.
			up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(up);
			activity.finish();
			return true;
		}
		if (item.getItemId() == R.id.menu_about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}

	/**
	 * The parent screen: a content screen's gallery grid, or the launcher for a grid; null for
	 * the launcher itself.
	 */
	public static Intent getUpIntent(Activity activity) {
		if (activity instanceof GalleryContentActivity) {
			String name = activity.getClass().getName();
			try {
				// Drops the "_Content" suffix, so Gallery71257_Content opens Gallery71257; each
				// content class must be named after its grid plus that suffix.
				return new Intent(activity, Class.forName(name.substring(0, name.length() - "_Content".length())));
			} catch (ClassNotFoundException e) {
				return null;
			}
		}
		if (activity instanceof GalleryIndexActivity)
			return new Intent(activity, GalleryLauncher.class);
		return null;
	}
}
