package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A pager that leaves the touch to the shown photo while it is zoomed, so that it pans, and while
 * more than one finger moves, so that it pinches; at scale 1 a one-finger drag pages.
 */
public final class PhotoViewPager extends ViewPager {
	private ImageView shownImage;

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only the latest shown image is tracked. Hiding an image that is no longer tracked changes
	 * nothing, so a late hide from an old page cannot clear the new one.
	 */
	public void setImageShown(ImageView image, boolean shown) {
		if (shown)
			shownImage = image;
		else if (shownImage == image)
			shownImage = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (shownImage instanceof ImageViewTouchBase && ((ImageViewTouchBase) shownImage).getScale() > 1F)
			return false;
		// Only moves are held back from the pager. Down and up events still reach it, so its drag
		// state stays in step.
		if (event.getPointerCount() > 1 && event.getActionMasked() == MotionEvent.ACTION_MOVE)
			return false;
		return super.onInterceptTouchEvent(event);
	}
}
