package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * When no app takes the set-as chooser, the system's wallpaper picker is opened instead. Once the
 * picker is found missing, the photo's stream goes straight to WallpaperManager.
 */
public final class WallpaperFallback {
	/**
	 * These static flags last for the process and are never reset, so one miss keeps the picker
	 * off until restart.
	 */
	private static boolean pickerOpened = false;
	private static boolean pickerMissing = false;

	/**
	 * After the picker has stood in for the chooser, even devices before API 9 keep to that path.
	 */
	public static boolean isChooserForced() {
		return pickerOpened;
	}

	public static boolean isAvailable() {
		return !pickerMissing;
	}

	public static void enable(Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
			// Set only once the start succeeds.
			pickerOpened = true;
		} catch (ActivityNotFoundException e) {
			// From here on isAvailable returns false.
			pickerMissing = true;
			Toast.makeText(activity, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		}
	}
}
