/*
 * Defers passing a RotatedBitmap's bitmap and rotation to ImageViewTouchBase.setImage until the
 * runnable runs, forwarding the animate flag unchanged.
 */
package com.mivorio.dev492407.app521080;

final class ImageViewDrawableRunnable implements Runnable {
	final ImageViewTouchBase view;
	final RotatedBitmap state;
	final boolean animate;

	ImageViewDrawableRunnable(ImageViewTouchBase view, RotatedBitmap state, boolean animate) {
		this.view = view;
		this.state = state;
		this.animate = animate;
	}

	@Override
	public void run() {
		view.setImage(state.bitmap, state.getRotation(), animate);
	}
}
