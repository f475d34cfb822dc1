package com.mivorio.dev492407.app521080;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

/**
 * Delivers a loaded bitmap only if the view still exists and still carries the tag it was loaded
 * for.
 */
public final class BitmapLoadCallback implements BitmapCallback {

	/**
	 * Reference to the view
	 */
	private final SoftReference viewRef;
	
	/**
	 * Accompanying information to verify
	 */
	private final String tag;
	
	/**
	 * Constructor
	 * @param view
	 */
	public BitmapLoadCallback(PhotoPagerImageView view, String tag){
		viewRef = new SoftReference(view);
		this.tag = tag;
	}
	
	/* (non-Javadoc)
	 * @see com.mivorio.dev492407.app521080.BitmapCallback#onLoaded(android.graphics.drawable.BitmapDrawable)
	 */
	@Override
	public final void onLoaded(BitmapDrawable drawable) {
		
		//Check for null reference
		PhotoPagerImageView view = (PhotoPagerImageView) viewRef.get();
		// The view may have been collected while loading; the result is then dropped.
		if(view == null)
			return;
		
		//Check the tag to make sure that it matches the one recycled
		Object tag = view.getTag();
		// A null or non-String tag means the view no longer expects this image.
		if((tag == null) || !(tag instanceof String))
			return;
		
		String tagString = (String) tag;		
		if(tagString != null){
			// A different tag means the view was reused for another image. The comparison ignores
			// case.
			if(!tagString.equalsIgnoreCase(this.tag)){
				return;
			}
		}
		
		//Set the image
		view.setImageBitmapReset(drawable.getBitmap());

		//Clear the tag
		view.setTag(null);
	}

}
