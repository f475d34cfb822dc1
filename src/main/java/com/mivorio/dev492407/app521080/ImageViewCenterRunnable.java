/*
 * Animates a pan of an ImageViewTouchBase toward targetX and targetY over 500 ms, reposting itself
 * on the view's uiHandler until done. When finished, it scrolls away any offset that getCenterRect
 * still reports.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.RectF;

final class ImageViewCenterRunnable implements Runnable {
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;
	float lastX;
	float lastY;

	ImageViewCenterRunnable(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
		this.view = view;
		this.duration = 500.0F;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		this.lastX = 0F;
		this.lastY = 0F;
	}

	@Override
	public void run() {
		final long now = System.currentTimeMillis();
		// Clamping makes the final frame use exactly the full duration.
		final float currentMs = Math.min(duration, now - startTime);
		final float newX = Easing.easeOutCubic(currentMs, targetX, duration);
		final float newY = Easing.easeOutCubic(currentMs, targetY, duration);
		// Each frame pans only by the change since the last one, so eased values of 30 then 45
		// give pans of 30 and 15.
		view.panBy(newX - lastX, newY - lastY);
		lastX = newX;
		lastY = newY;
		if (currentMs < duration) {
			view.uiHandler.post(this);
		} else {
			RectF centerRect = view.getCenterRect();
			if (centerRect.left != 0F || centerRect.top != 0F) {
				view.scrollBy(centerRect.left, centerRect.top);
			}
		}
	}
}
