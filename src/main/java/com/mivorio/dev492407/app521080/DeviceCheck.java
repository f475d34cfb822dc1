package com.mivorio.dev492407.app521080;

import android.app.ActivityManager;

public final class DeviceCheck {
	/**
	 * The wallpaper is not changed while a monkey test drives the user interface.
	 */
	public static boolean isWallpaperBlocked() {
		// Asked on every call rather than cached, so callers get the current state.
		return ActivityManager.isUserAMonkey();
	}
}
