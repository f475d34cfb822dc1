package com.mivorio.dev492407.app521080;

import android.view.View;

public final class ViewHelper {
	/**
	 * The view with this id under parent, or null.
	 */
	public static View findContainer(View parent, int id) {
		// Also matches parent itself; null when no view has the id.
		return parent.findViewById(id);
	}
}
