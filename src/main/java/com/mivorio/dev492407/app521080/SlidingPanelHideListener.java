/*
 * Animation listener that sets the panel to GONE once the animation ends; start and repeat events
 * are ignored, so the panel keeps its visibility while it animates.
 */
package com.mivorio.dev492407.app521080;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener that hides the sliding panel entirely
 */
final class SlidingPanelHideListener implements Animation.AnimationListener {

	final SlidingPanel panel;
	
	/**
	 * Constructor
	 */
	SlidingPanelHideListener(SlidingPanel panel){
		this.panel = panel; 
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {	
		//does nothing	
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		//does nothing	
	}
}
