/*
 * Delivers a loaded BitmapDrawable to an ImageView only while the view's tag is a String that
 * matches this callback's key, ignoring case. It then clears the tag so no other result can land
 * on the view.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** A BitmapCallback that loads a resulting Drawable into the provided ImageView. */
public final class ImageViewDrawableCallback implements BitmapCallback {

	/**
	 * A soft reference means a pending load does not keep the view from being reclaimed under
	 * memory pressure.
	 */
	private final SoftReference viewRef;
	private final String imageKey;
	
	public ImageViewDrawableCallback(ImageView view, String key) {
		this.viewRef = new SoftReference(view);
		this.imageKey = key;
	}
	
	@Override
	public void onLoaded(BitmapDrawable result) {
		ImageView view = (ImageView) viewRef.get();
		if (view != null) {
			Object value = view.getTag();
			if (value != null && value instanceof String) {
				String tag = (String) value;
				boolean apply = (tag != null) ? tag.equalsIgnoreCase(imageKey) : true;
				
				if (apply) {
					view.setImageDrawable(result);
					view.setTag(null);
				}
			}
		}		
	}
}
