package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Passes each screen's lifecycle to the ad fallback manager and the banner overlay.
 */
public final class LifecycleHelper {
	/**
	 * Static, so one banner and one fallback manager serve every screen in the process. Their
	 * state carries across activities.
	 */
	private static final AnimatedOverlay banner = new FirstAdNetwork();
	private static final OverlayConfig fallback = new AdFallbackManager();

	/**
	 * Shows the banner in the screen's content layout; when it does not show, the fallback
	 * networks are asked in turn.
	 */
	public static void onCreate(Activity activity, LinearLayout contentLayout) {
		AdFallbackManager.notifyActivityCreated(activity);
		if (!banner.show(activity, contentLayout, SlideDirection.UP)) {
			// The index is reset before asking, so each screen's fallback starts from the first
			// network.
			fallback.resetFallbackIndex();
			fallback.getNextFallbackNetwork(activity, contentLayout);
		}
	}

	public static void onStart(Activity activity) {
		AdFallbackManager.notifyActivityStarted();
		banner.onStart(activity);
	}

	public static void onResume(Activity activity) {
		AdFallbackManager.notifyActivityResumed(activity);
		banner.onActivityResumed(activity);
	}

	public static void onPause(Activity activity) {
		AdFallbackManager.notifyActivityPaused(activity);
		banner.onActivityPaused(activity);
	}

	public static void onStop(Activity activity) {
		AdFallbackManager.notifyActivityStopped();
		banner.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		// Only the banner is told of the destroy. The fallback manager gets no notice.
		banner.onDestroy(activity);
	}

	/**
	 * No overlay takes the back key; the screen goes back as usual.
	 */
	public static void onBackPressed(Activity activity) {
	}
}
