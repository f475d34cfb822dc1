package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next ad network when an overlay could not show.
 */
public interface OverlayConfig {
	/**
	 * LifecycleHelper resets this before each screen's first getNextFallbackNetwork call.
	 */
	void resetFallbackIndex();

	void getNextFallbackNetwork(Activity context, View parent);
}
