/*
 * Supplies a view pager with one photo viewer fragment per entry in the Gallery71261 photo file
 * array, built from the matching title and caption plus the content screen's overlayVisible and
 * fullScreen flags. The state-saving base class calls getItem when a page needs a fresh fragment.
 * instantiateItem then keeps a weak reference per position so that getCachedFragment can reach the
 * live page, and destroyItem clears that reference when the page is torn down.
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

public final class Gallery71261ContentPagerAdapter extends FragmentStatePagerAdapter {

	final Gallery71261_Content content;
	/**
	 * Maps a boxed page position to a WeakReference to its fragment. After destroyItem an entry
	 * stays in the map but holds null, so a lookup returns null rather than a removed page.
	 */
	private Map fragmentRefs = new HashMap();

	public Gallery71261ContentPagerAdapter(Gallery71261_Content parent, FragmentManager fm) {
		super(fm);
		this.content = parent;
	}
	
	public Fragment getCachedFragment(int position) {
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		return ref != null ? (Fragment) ref.get() : null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) fragmentRefs.get(position);
		if(ref != null) {
			ref.clear();
		}
	}

	@Override
	public int getCount() {
		// The array is read again on each call, so the count follows the current resources rather
		// than a value stored earlier.
		return content.getResources().getStringArray(
				R.array.Gallery71261_photo_files).length;
	}

	@Override
	public Fragment getItem(int position) {
		
		PhotoViewerFragment photoViewerFragment = null;
		
		Resources r = content.getResources();
		if(r != null) {
			String[] photo_files = r.getStringArray(R.array.Gallery71261_photo_files);
			String[] photo_titles = r.getStringArray(R.array.Gallery71261_photo_titles);
			String[] photo_captions = r.getStringArray(R.array.Gallery71261_photo_captions);
			// Titles and captions are indexed by the same position as files, so each array needs
			// an entry for every file. For example, position 2 uses the third file name appended
			// to the folder prefix, and the third title and caption.
			if(photo_files != null && photo_titles != null && photo_captions != null) {
				String url = "Gallery71261/gallery_521080_492407_71261/" + photo_files[position];
				photoViewerFragment = PhotoViewerFragment.newInstance(
						url, photo_titles[position], photo_captions[position], content.overlayVisible, content.fullScreen);
			}
		}
		return photoViewerFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		Object item = null;
		
		item = super.instantiateItem(container, position);
		if(item != null) {
			PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) item;
			WeakReference ref = (WeakReference) fragmentRefs.get(position);
			if(ref != null) {
				ref.clear();
			}
			// Any earlier reference for this position is cleared and then replaced, so
			// getCachedFragment returns the page that was just instantiated.
			fragmentRefs.put(position, new WeakReference(photoViewerFragment));
		}
		
		return item;
	}
}
