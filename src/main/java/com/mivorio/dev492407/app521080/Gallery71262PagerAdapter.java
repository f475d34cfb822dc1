/*
 * Supplies the pages of a Gallery71262_Content photo pager. Each page is a PhotoViewerFragment
 * built from the entries at one position in three parallel string arrays. A position-keyed map of
 * weak references lets the owner reach a live page through getCachedFragment: instantiateItem
 * fills the map and destroyItem clears the matching reference.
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

/** Pager adapter that provides photo viewer fragments on demand. */
public final class Gallery71262PagerAdapter extends FragmentStatePagerAdapter {

	final Gallery71262_Content content;
	/**
	 * Maps a boxed Integer position to a WeakReference, so an entry never keeps a fragment alive
	 * by itself.
	 */
	private Map fragmentCache = new HashMap();
	
	public Gallery71262PagerAdapter(Gallery71262_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}
	
	/** Retrieve a cached Fragment instance if available, @return null otherwise */
	public Fragment getCachedFragment(int position) {
		Fragment f = null;
		WeakReference ref = (WeakReference) fragmentCache.get(position);
		if (ref != null) {
			f = (Fragment) ref.get();
		}
		return f;
	}
	
	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) fragmentCache.get(position);
		if (ref != null) {
			// The entry stays in the map but yields null until the position is instantiated again.
			ref.clear();
		}
	}
	
	@Override
	public int getCount() {
		return content.getResources().getStringArray(R.array.Gallery71262_photo_files).length;
	}

	@Override
	public Fragment getItem(int position) {
		PhotoViewerFragment result = null;
		Resources r = content.getResources();
		if (r != null) {
			String[] photos = r.getStringArray(R.array.Gallery71262_photo_files);
			String[] titles = r.getStringArray(R.array.Gallery71262_photo_titles);
			String[] captions = r.getStringArray(R.array.Gallery71262_photo_captions);
			// Titles and captions need at least as many entries as photos, since getCount counts
			// only photos and one position indexes all three arrays.
			if (photos != null && titles != null && captions != null) {
				final String basePath = "Gallery71262/gallery_521080_492407_71262/";	
				result = PhotoViewerFragment.newInstance(
						basePath + photos[position], 
						titles[position], 
						captions[position],
						content.visible,
						content.fullScreen);
			}
		}
		return result;
	}
	
	@Override
    public Object instantiateItem(ViewGroup container, int position) {
		// The superclass reuses its own fragment for this position if it has one; otherwise it
		// calls getItem.
		Object obj = super.instantiateItem(container, position);
		if (obj != null) {
			PhotoViewerFragment f = (PhotoViewerFragment) obj;
			WeakReference ref = (WeakReference) fragmentCache.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragmentCache.put(position, new WeakReference(f));
		}
		return obj;
	}
}
