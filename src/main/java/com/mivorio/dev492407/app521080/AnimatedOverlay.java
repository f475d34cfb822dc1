/*
 * Inflates an overlay layout into a parent view group and, when the slide direction is UP or DOWN
 * and the activity allows animation, posts a 500 ms slide animation to start 20 seconds later.
 * Subclasses decide the layout id, whether to show at all, and how to fill the inflated view. The
 * lifecycle hooks are empty defaults that subclasses may override; show never calls them. The
 * animation carries a RemoveViewOnAnimationEnd listener, and the delayed start is handed to an
 * AnimationStarter through a Handler.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedOverlay {
	boolean shown = false;
	private boolean locked = false;
	
	/**
	 * The fallback manager that chose this overlay; null for a primary overlay.
	 */
	OverlayConfig fallbackHandler;
	boolean isFallback = false;
	
	/**
	 * Returns true only when a view was inflated and added to parent. Returns false on a null
	 * activity or parent, when shouldShow is false, or when inflation yields nothing. The result
	 * of bindView is not checked, so a view is still added after bindView returns false. A null
	 * slideDirection makes the enum switch throw NullPointerException.
	 */
	public boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
		if (activity == null) {
			return false;
		}
		
		if (parent == null) {
			return false;
		}
		
		boolean result = false;
		
		LayoutInflater inflater = activity.getLayoutInflater();
		int layoutId = getLayoutId();
		
		View overlayView = null;
		
		if (shouldShow() && inflater != null) {
			// With a null root the layout's own root layout params are not applied, so addView
			// gives the view the parent's default params.
			overlayView = inflater.inflate(layoutId, null);
			if (overlayView != null) {
				bindView(activity, overlayView);
			}
		}
		
		if (overlayView != null) {
			parent.addView(overlayView);
			// Any direction other than UP or DOWN adds the view without scheduling an animation.
			switch(slideDirection) {
				case UP:
					// When canAnimate is false the view stays in place and no animation or
					// listener is attached.
					if (ActivityUtils.canAnimate(activity)) {
						// A Handler built with no looper argument uses the calling thread's
						// looper, so show must run on a thread that has one, normally the UI
						// thread.
						Handler h = new Handler();
				        // A Y delta of -1.0 relative to self moves the view up by its own full
				        // height; the DOWN case uses +1.0 to move it down by its height.
				        TranslateAnimation slideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
				        slideAnim.setDuration(500);
				        slideAnim.setInterpolator(new AccelerateInterpolator(1.0f));
				        slideAnim.setAnimationListener(new RemoveViewOnAnimationEnd(overlayView));
				        // The 20000 ms delay keeps the overlay still for 20 seconds before the 500
				        // ms accelerating slide begins.
				        h.postDelayed(new AnimationStarter(overlayView, slideAnim), 20000);
					}
				break;
				case DOWN:
					if (ActivityUtils.canAnimate(activity)) {
						Handler h = new Handler();
				        TranslateAnimation slideAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, 0.0f, 
				                                                           TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
				        slideAnim.setDuration(500);
				        slideAnim.setInterpolator(new AccelerateInterpolator(1.0f));
				        slideAnim.setAnimationListener(new RemoveViewOnAnimationEnd(overlayView));
				        h.postDelayed(new AnimationStarter(overlayView, slideAnim), 20000);
					}
				break;
			}
			result = true;
		}
		
		return result;
	}
	
	protected abstract int getLayoutId();
	protected abstract boolean shouldShow();
	/**
	 * Fills the freshly inflated view before it is added to the parent.
	 */
	protected abstract boolean bindView(Activity activity, View view);
	/**
	 * Lifecycle hooks that do nothing by default; show does not invoke them.
	 */
	protected void onStart(Activity activity) {};
	protected void onStop(Activity activity) {};
	protected void onDestroy(Activity activity) {};
	protected void onActivityCreated(Activity activity) {};
	protected void onActivityResumed(Activity activity) {};
	protected void onActivityPaused(Activity activity) {};
}
