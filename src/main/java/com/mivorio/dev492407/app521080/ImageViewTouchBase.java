package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Matrix based ImageView that fits a rotated bitmap into the view and lets it be zoomed and
 * panned through a user matrix applied on top of the fitting base matrix.
 */
public class ImageViewTouchBase extends ImageView {
	/**
	 * Bound to the looper of the thread that builds the view. Runnables posted here run on that
	 * thread.
	 */
	final Handler uiHandler = new Handler();
	float maxZoom = 3F;
	private final Matrix baseMatrix = new Matrix();
	/**
	 * The user zoom and pan. It is reset to identity for every newly shown image.
	 */
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch array reused by getScale, so the view must only be used from one thread.
	 */
	private final float[] values = new float[9];
	private RotatedBitmap rotatedBitmap;
	private Runnable pendingRunnable;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	float getMaxZoom() {
		return maxZoom;
	}

	/** The user zoom, 1 when the image is fitted. */
	float getScale() {
		suppMatrix.getValues(values);
		// Only the x scale is read. zoomTo always scales x and y by the same factor.
		return values[Matrix.MSCALE_X];
	}

	/** Shows the bitmap fitted at scale 1; waits for the layout when the view has no size yet. */
	void setImage(Bitmap bitmap, int rotation, boolean animate) {
		// Before the first layout the width is 0. The image waits in pendingRunnable until
		// onLayout, and a later call replaces an earlier waiting one.
		if (getWidth() <= 0) {
			pendingRunnable = new ImageViewDrawableRunnable(this, new RotatedBitmap(bitmap, rotation),
					animate);
			return;
		}
		pendingRunnable = null;
		rotatedBitmap = new RotatedBitmap(bitmap, rotation);
		super.setImageBitmap(bitmap);
		suppMatrix.reset();
		computeBaseMatrix();
		applyMatrix();
		if (animate) {
			AlphaAnimation fade = new AlphaAnimation(0F, 1F);
			fade.setDuration(200);
			startAnimation(fade);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Cleared before running, so a layout triggered during run cannot apply it twice.
		Runnable pending = pendingRunnable;
		if (pending != null) {
			pendingRunnable = null;
			pending.run();
		} else if (changed && rotatedBitmap != null && rotatedBitmap.bitmap != null) {
			computeBaseMatrix();
			applyMatrix();
		}
	}

	/** Zooms to the given user scale (capped at maxZoom) around the centre, then re-centres. */
	void zoomTo(float scale, float centerX, float centerY) {
		scale = Math.min(scale, maxZoom);
		// Ratio from the current scale. For example, going from 2 to 3 post-scales by 1.5.
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		center();
	}

	void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	void scrollBy(float x, float y) {
		panBy(x, y);
		center();
	}

	/** The x (left) and y (top) offsets that bring the displayed image back into the view. */
	RectF getCenterRect() {
		RectF result = new RectF();
		if (rotatedBitmap == null || rotatedBitmap.bitmap == null)
			return result;
		RectF rect = new RectF(0F, 0F, rotatedBitmap.originalWidth, rotatedBitmap.originalHeight);
		getDisplayMatrix().mapRect(rect);
		result.left = correction(rect.left, rect.right, getWidth());
		result.top = correction(rect.top, rect.bottom, getHeight());
		return result;
	}

	/**
	 * An image smaller than the view is centred. A larger one is moved only to close a gap at an
	 * edge. Example: 200 wide at left 20 in a 300 view gives (300 - 200) / 2 - 20 = 30, so it
	 * lands at 50.
	 */
	private static float correction(float start, float end, float size) {
		if (end - start < size)
			return (size - (end - start)) / 2F - start;
		if (start > 0F)
			return -start;
		if (end < size)
			return size - end;
		return 0F;
	}

	private void center() {
		RectF correction = getCenterRect();
		suppMatrix.postTranslate(correction.left, correction.top);
		applyMatrix();
	}

	private void computeBaseMatrix() {
		baseMatrix.reset();
		RotatedBitmap rb = rotatedBitmap;
		if (rb == null || rb.bitmap == null || rb.rotatedWidth <= 0 || rb.rotatedHeight <= 0)
			return;
		float viewW = getWidth();
		float viewH = getHeight();
		// Fits the rotated size inside the view. For example, 1000x500 into 500x500 gives min(0.5,
		// 1) = 0.5.
		float scale = Math.min(viewW / rb.rotatedWidth, viewH / rb.rotatedHeight);
		// The order matters: move the bitmap centre to the origin, rotate about it, scale, then
		// move to the view centre. The original size is used because rotation is applied to the
		// unrotated bitmap.
		baseMatrix.postTranslate(-rb.originalWidth / 2F, -rb.originalHeight / 2F);
		baseMatrix.postRotate(rb.getRotation());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(viewW / 2F, viewH / 2F);
	}

	private Matrix getDisplayMatrix() {
		displayMatrix.set(baseMatrix);
		// The base fit comes first, so the user zoom and pan act in view coordinates.
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** Sets the image matrix to the base matrix followed by the user matrix. */
	private void applyMatrix() {
		setImageMatrix(getDisplayMatrix());
	}
}
