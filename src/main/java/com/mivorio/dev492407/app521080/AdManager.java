package com.mivorio.dev492407.app521080;

import android.app.Activity;

/**
 * Counts the user's actions and runs each one. The interstitial ad that could come first is an
 * ad service that this app has no network for, so the action runs at once.
 */
public final class AdManager {
	/**
	 * Static, so one count is shared by every screen for the life of the process.
	 */
	static int actionCount = 0;

	public static void countAction() {
		actionCount++;
	}

	public static void runAction(Activity activity, Runnable action) {
		// The action runs on the caller's thread before this returns.
		action.run();
	}
}
