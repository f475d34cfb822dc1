/*
 * Turns gesture callbacks into actions on an ImageViewTouch. A double tap zooms, fling and scroll
 * pan, and long press and single tap go to the view's click handlers. Fling and scroll are ignored
 * during a multi-pointer gesture or an active pinch.
 */
package com.mivorio.dev492407.app521080;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch view;

	ImageViewGestureListener(ImageViewTouch view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		float scale = view.getScale();
		float target = view.computeDoubleTapScale(scale, view.getMaxZoom());
		// The target is clamped to 0.9 through max zoom: 0.5 becomes 0.9, and 5 with a max of 3
		// becomes 3. Storing it in scaleFactor lets a later pinch start from here.
		target = Math.min(view.getMaxZoom(), Math.max(target, 0.9F));
		view.scaleFactor = target;
		view.animateZoomTo(target, e.getX(), e.getY(), 200.0F);
		view.invalidate();
		return super.onDoubleTap(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null)
			return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;
		if (view.scaleDetector.isInProgress())
			return false;
		view.flingBy(velocityX / 3, velocityY / 3);
		view.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		if (!view.scaling) {
			view.performLongClick();
			ImageViewTouch.onLongClickPerformed();
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || e2 == null)
			return false;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;
		if (view.scaleDetector.isInProgress())
			return false;
		if (view.getScale() == 1f)
			return false;
		// GestureDetector reports distance as the previous position minus the current one, so
		// negating it moves the image with the finger.
		view.scrollBy(-distanceX, -distanceY);
		view.invalidate();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return view.performClick() ? true : super.onSingleTapConfirmed(e);
	}
}
