package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity when run.
 */
final class IntentLaunchTask implements Runnable {
	final Activity activity;
	final Intent intent;

	IntentLaunchTask(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		// Starts the stored intent unchanged. The activity is held until this runs.
		activity.startActivity(intent);
	}
}
