/*
 * An overlay that never appears: show returns false at once, so the zero layout id and the stub
 * shouldShow and bindView are never reached through show.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledOverlay extends AnimatedOverlay {
	@Override
	protected final boolean bindView(Activity activity, View view) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean shouldShow() {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
		return false;
	}
}
