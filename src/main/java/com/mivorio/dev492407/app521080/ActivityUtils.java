package com.mivorio.dev492407.app521080;

import android.app.Activity;

public final class ActivityUtils {
	/**
	 * Views of a finishing activity are not animated.
	 */
	public static boolean canAnimate(Activity activity) {
		// Only finishing is checked, so a paused or stopped activity still counts as able to
		// animate.
		return !activity.isFinishing();
	}
}
