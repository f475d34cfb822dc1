/*
 * Applies pinch zoom to an ImageViewTouch. The gesture's scale multiplies the stored scaleFactor,
 * the result is clamped to 0.9 through max zoom, and the view zooms about the focal point.
 */
package com.mivorio.dev492407.app521080;

final class ImageViewZoomListener implements ZoomListener {
	final ImageViewTouch view;

	private ImageViewZoomListener(ImageViewTouch view) {
		this.view = view;
	}

	ImageViewZoomListener(ImageViewTouch view, byte unused) {
		this(view);
	}

	@Override
	public boolean onScale(float scale, float centerX, float centerY) {
		view.scaling = true;
		// Example: a scaleFactor of 2 times a scale of 1.2 gives 2.4, which is capped to 2 when
		// max zoom is 2.
		float deltaScale = view.scaleFactor * scale;
		float cappedScale = Math.min(view.getMaxZoom(), Math.max(deltaScale, 0.9F));
		view.zoomTo(cappedScale, centerX, centerY);
		view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(cappedScale, 0.9F));
		view.zoomDirection = 1;
		view.invalidate();
		return true;
	}
}
