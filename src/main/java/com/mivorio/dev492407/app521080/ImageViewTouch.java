/*
 * Sends touches to a scale detector and a gesture detector, passes pinch scales to the zoom
 * listener, and snaps back to scale 1 when a gesture ends below it. Zoom and fling animations run
 * as runnables posted to the base class's UI handler.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase driven by touch: pinch zoom, double-tap zoom, scrolling and flinging.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	boolean scaling;
	float scaleFactor = 1F;
	int zoomDirection = 1;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	ZoomListener zoomListener;

	public ImageViewTouch(Context context) {
		super(context);
		init();
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		zoomListener = new ImageViewZoomListener(this, (byte) 0);
		gestureDetector = new GestureDetector(getContext(), new ImageViewGestureListener(this));
		scaleDetector = new ScaleGestureDetector(getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						return zoomListener.onScale(detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
					}
				});
	}

	@Override
	void setImage(Bitmap bitmap, int rotation, boolean animate) {
		super.setImage(bitmap, rotation, animate);
		// A new image starts fitted, so the pinch factor and the double-tap direction reset with
		// it.
		scaleFactor = 1F;
		zoomDirection = 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction();
		if (action == MotionEvent.ACTION_DOWN)
			scaling = false;
		scaleDetector.onTouchEvent(e);
		// While a pinch is in progress, taps, scrolls and flings are not passed on, so the two
		// detectors never both move the image.
		if (!scaleDetector.isInProgress())
			gestureDetector.onTouchEvent(e);
		// Releasing below the fitted scale animates back to 1 around the view centre over 50 ms.
		if (action == MotionEvent.ACTION_UP && getScale() < 1F) {
			animateZoomTo(1F, getWidth() / 2F, getHeight() / 2F, 50F);
			scaleFactor = 1F;
		}
		return true;
	}

	/** Doubles the scale until maxZoom is reached, then goes back to 1. */
	float computeDoubleTapScale(float scale, float maxZoom) {
		// With maxZoom 3, taps from scale 1 give 2, then 3 because 4 is over the limit, which
		// flips the direction, then 1.
		if (zoomDirection == 1) {
			if (scale * 2 <= maxZoom)
				return scale * 2;
			zoomDirection = -1;
			return maxZoom;
		}
		zoomDirection = 1;
		return 1F;
	}

	void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
		scale = Math.min(scale, getMaxZoom());
		float oldScale = getScale();
		// The runnable gets the start time, the start scale and the scale change per millisecond,
		// e.g. 1 to 3 over 50 ms is 0.04.
		uiHandler.post(new ImageViewZoomRunnable(this, durationMs, System.currentTimeMillis(), oldScale,
				(scale - oldScale) / durationMs, centerX, centerY));
	}

	/** Eased pan by (dx, dy) over 500 ms, then re-centred. */
	void flingBy(float dx, float dy) {
		uiHandler.post(new ImageViewCenterRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	static void onLongClickPerformed() {
		// Nothing to do after a long click.
	}
}
