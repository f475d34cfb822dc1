package com.mivorio.dev492407.app521080;

import android.content.pm.ResolveInfo;

/**
 * An activity that can handle the model's intent, with its weight from the history.
 */
final class ActivityEntry implements Comparable {

	final ResolveInfo resolveInfo;

	float weight;

	ActivityEntry(ChooserHistoryModel model, ResolveInfo resolveInfo) {
		this.resolveInfo = resolveInfo;
	}

	/**
	 * Heavier entries come first.
	 */
	@Override
	public int compareTo(Object another) {
		// Arguments are swapped so that weights 3 and 1 sort as 3 first.
		return Float.compare(((ActivityEntry) another).weight, weight);
	}
}
