package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The zoomable page image of the photo pager.
 */
public final class PhotoPagerImageView extends ImageViewTouch {

	/**
	 * Both constructors are kept: the first serves code, the second layout inflation with
	 * attributes.
	 */
	public PhotoPagerImageView(Context context) {
		super(context);
	}

	public PhotoPagerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the bitmap fitted at scale 1, fading it in. */
	public void setImageBitmapReset(Bitmap bitmap) {
		setImage(bitmap, 0, true);
	}
}
