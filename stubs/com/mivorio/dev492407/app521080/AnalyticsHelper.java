// Stand-in for the analytics service, which this build does not reach: it records nothing.
package com.mivorio.dev492407.app521080;

import android.app.Activity;

public final class AnalyticsHelper {
	public static void init(Activity activity) {
	}
}
