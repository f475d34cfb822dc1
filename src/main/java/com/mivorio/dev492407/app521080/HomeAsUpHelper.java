package com.mivorio.dev492407.app521080;

import android.app.Activity;

/** Simple helper class that helps us avoid multiple validations */
public final class HomeAsUpHelper {

	// We'll check this only once and store the result
	private boolean homeAsUpChecked = false;
	
	// Final result
	private boolean useHomeAsUp;

	/**
	 * The first result is cached, so later calls return it even if they pass a different host or
	 * target.
	 */
	public boolean shouldUseHomeAsUp(Activity host, String target) {
		if (!homeAsUpChecked) {
			// Any target other than "none" enables Up; with "none", Up is enabled only if
			// ActionBarHelper.getUpIntent finds an intent.
			useHomeAsUp = ! "none".equals(target)
					|| (ActionBarHelper.getUpIntent(host) != null);
			
			// We're checked now
			homeAsUpChecked = true;
		}
		return useHomeAsUp;
	}
}
