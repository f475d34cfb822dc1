package com.mivorio.dev492407.app521080;

import android.content.ComponentName;

/**
 * One past choice of an activity, with its time and weight.
 */
final class HistoricalRecord {

	/**
	 * All fields are final and set once in the constructor.
	 */
	final ComponentName activity;

	final long time;

	final float weight;

	HistoricalRecord(ComponentName activity, long time, float weight) {
		this.activity = activity;
		this.time = time;
		this.weight = weight;
	}
}
