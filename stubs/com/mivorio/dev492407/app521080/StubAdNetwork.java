// Stand-in for the ad network services, which this build does not reach: a network that never shows.
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;

public abstract class StubAdNetwork extends AnimatedOverlay {
	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected boolean shouldShow() {
		return false;
	}

	@Override
	protected boolean bindView(Activity activity, View view) {
		return false;
	}
}
