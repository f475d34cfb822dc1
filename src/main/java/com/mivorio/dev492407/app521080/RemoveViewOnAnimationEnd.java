/*
 * An animation listener that holds one view and detaches it from its parent when the animation
 * ends.
 */
package com.mivorio.dev492407.app521080;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes a view from its parent when its animation ends.
 */
final class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
	final View view;

	RemoveViewOnAnimationEnd(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A view that is already removed has a null parent, so the check makes a second end call
		// do nothing.
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
