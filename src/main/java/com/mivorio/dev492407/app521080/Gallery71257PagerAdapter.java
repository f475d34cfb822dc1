/*
 * Supplies PhotoViewerFragment pages to a pager from three parallel resource arrays of files,
 * titles and captions. The page count comes from the file array alone. Each fragment is built with
 * the content screen's visible and fullScreen flags as they are at creation time. instantiateItem
 * records each live fragment in a position-keyed map of weak references for getCachedFragment, and
 * destroyItem clears that reference when the page is dropped.
 */
package com.mivorio.dev492407.app521080;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery71257PagerAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * The content screen associated with this photo adapter.
	 */

	final Gallery71257_Content content;

	/**
	 * Keys are boxed Integer positions and values are WeakReferences, so the map never keeps a
	 * fragment alive. A destroyed page's entry stays in the map with its referent cleared.
	 */
	private Map fragmentCache = new HashMap();
	
	public Gallery71257PagerAdapter(Gallery71257_Content content, FragmentManager fm) {
		super(fm);

		this.content = content;
	}

	/**
	 * Returns null if the position was never instantiated, has been destroyed, or its fragment has
	 * been collected.
	 */
	public final Fragment getCachedFragment(int index) {
		WeakReference ref = (WeakReference)fragmentCache.get(index);
		if (ref != null) {
			return (Fragment)ref.get();
		}
		return null;
	}

	@Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
       super.destroyItem(container, position, object);

	   WeakReference ref = (WeakReference)fragmentCache.get(position);
	   if (ref != null) {
		  ref.clear();
	   }
	}

	@Override
	public final int getCount() {
		int count = 0;
		
		Resources resources = content.getResources();
		String photoFiles[] = resources.getStringArray(R.array.Gallery71257_photo_files);
		count = photoFiles.length;
		return count;
	}

	@Override
	public final Fragment getItem(int position) {
		PhotoViewerFragment pvf = null;
    
		Resources resources = content.getResources();
		if (resources != null) {
			String photoFiles[] = resources.getStringArray(R.array.Gallery71257_photo_files);
			String photoTitles[] = resources.getStringArray(R.array.Gallery71257_photo_titles);
			String photoCaptions[] = resources.getStringArray(R.array.Gallery71257_photo_captions);
			if ((photoFiles != null) && (photoTitles != null) && (photoCaptions != null)) {
				// Example: the entry "p1.jpg" gives
				// "Gallery71257/gallery_521080_492407_71257/p1.jpg".
				String photoFile = "Gallery71257/gallery_521080_492407_71257/" + photoFiles[position]; 
				String photoTitle = photoTitles[position];
				String photoCaption = photoCaptions[position];
				pvf = PhotoViewerFragment.newInstance(photoFile, photoTitle, photoCaption, this.content.visible, this.content.fullScreen);
			}
		}
		
		return pvf;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// The superclass may return a fragment restored from saved state instead of calling
		// getItem, which is why the map is filled here rather than in getItem. The cast assumes
		// every page is a PhotoViewerFragment, and any older reference for the position is cleared
		// before it is replaced.
		Object object = super.instantiateItem(container, position);
		if (object != null) {
			PhotoViewerFragment fragment = (PhotoViewerFragment)object;
			WeakReference current = (WeakReference)fragmentCache.get(position);
			if (current != null) {
				current.clear();
			}
			fragmentCache.put(position, new WeakReference(fragment));
		}
		return object;
	}

}
