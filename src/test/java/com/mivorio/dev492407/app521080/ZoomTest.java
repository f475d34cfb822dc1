/*
 * Tests zoom and gestures of PhotoPagerImageView on a 480 by 640 view showing a 240 by 320 bitmap:
 * fitting at scale 1, double-tap steps, the pinch minimum, dragging that pages or pans, a move
 * with no down, and PinchDetector's second-pointer position. Each test gets a new view from
 * showPhoto, so zoom state never carries over.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
	private PhotoPagerImageView view;

	@Before
	public void showPhoto() {
		// Measured and laid out first so the view has its 480 by 640 size when the bitmap is
		// fitted.
		view = new PhotoPagerImageView(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 640);
		view.setImageBitmapReset(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
	}

	private static float[] values(Matrix matrix) {
		// getValues fills nine entries row by row; MSCALE_X and MTRANS_X index into them.
		float[] values = new float[9];
		matrix.getValues(values);
		return values;
	}

	private void doubleTap() throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		// Two down/up pairs 100 ms apart at one point form a double tap.
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
		// the zoom animation runs for 200 ms of wall-clock time
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void newBitmapIsFittedAtScaleOne() {
		assertEquals(1F, view.getScale(), 0.001F);
		// Scale 1 is relative to the fit: 240 by 320 fitted into 480 by 640 gives a matrix scale
		// of 480 / 240 = 2.
		assertEquals(2F, values(view.getImageMatrix())[Matrix.MSCALE_X], 0.001F);
	}

	@Test
	public void doubleTapZoomsInButNeverPastTheMaximum() throws Exception {
		doubleTap();
		// Each double tap steps 1 to 2, then to the maximum, then back to 1.
		assertEquals(2F, view.getScale(), 0.001F);
		doubleTap();
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001F);
		doubleTap();
		assertEquals(1F, view.getScale(), 0.001F);
	}

	@Test
	public void pinchBelowTheMinimumIsClampedTo09() {
		// A factor of 0.5 from scale 1 would give 0.5, but the result is clamped to 0.9 and
		// scaleFactor follows.
		view.zoomListener.onScale(0.5F, 240, 320);
		assertEquals(0.9F, view.getScale(), 0.001F);
		assertEquals(0.9F, view.scaleFactor, 0.001F);
	}

	@Test
	public void dragPagesAtScaleOneAndPansWhenZoomed() {
		ImageViewGestureListener gestures = new ImageViewGestureListener(view);
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0);
		MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 300, 0);
		// At scale 1 onScroll returns false, leaving the drag to the pager.
		assertFalse(gestures.onScroll(down, move, 50, 0));

		// Zoom 2 gives a matrix scale of 4, so the image is 960 wide in a 480 view and can pan;
		// translation must stay at or below 0 so the left edge never comes inside the view.
		view.zoomTo(2F, 240, 320);
		float before = values(view.getImageMatrix())[Matrix.MTRANS_X];
		gestures.onScroll(down, move, 50, 0);
		assertNotEquals(before, values(view.getImageMatrix())[Matrix.MTRANS_X], 0.001F);
		assertTrue(values(view.getImageMatrix())[Matrix.MTRANS_X] <= 0F);
	}

	@Test
	public void flingWithoutItsDownIsIgnored() {
		long t = SystemClock.uptimeMillis();
		// No ACTION_DOWN starts this stream, so the move and up must not fling or zoom.
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400, 100, 0));
		assertEquals(1F, view.getScale(), 0.001F);
	}

	@Test
	public void secondPointerRawPositionAddsTheViewsScreenOffset() {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = 110; at[0].y = 60; at[1].x = 150; at[1].y = 90;
		// Two pointers with ids 0 and 1 and precision 1; the coordinates start as screen
		// positions.
		MotionEvent pinch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		// the view sits at (100, 50) on the screen
		pinch.offsetLocation(-100, -50);
		assertEquals(150F, PinchDetector.getSpanX(pinch), 0.001F);
		assertEquals(90F, PinchDetector.getSpanY(pinch), 0.001F);
	}
}
