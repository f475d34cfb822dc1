/*
 * Animates a zoom of an ImageViewTouchBase about a fixed center, reposting itself on the view's
 * uiHandler until the duration has elapsed.
 */
package com.mivorio.dev492407.app521080;

final class ImageViewZoomRunnable implements Runnable {
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleDelta;
	final float centerX;
	final float centerY;

	ImageViewZoomRunnable(ImageViewTouchBase view, float duration, long startTime, float startScale,
			float scaleDelta, float centerX, float centerY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		final long now = System.currentTimeMillis();
		final float currentMs = Math.min(duration, now - startTime);
		// The scale grows linearly with time, so scaleDelta is per millisecond: a start of 1, a
		// delta of 0.005 and a duration of 200 end at scale 2.
		final float newScale = startScale + (scaleDelta * currentMs);
		view.zoomTo(newScale, centerX, centerY);
		if (currentMs < duration) {
			view.uiHandler.post(this);
		}
	}
}
