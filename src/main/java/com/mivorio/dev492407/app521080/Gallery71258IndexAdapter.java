/*
 * Feeds a thumbnail grid from a resource string array of index file names. getCount is the array's
 * length. getView builds or reuses a cell whose tag holds a Gallery71258ThumbnailHolder with the
 * thumbnail ImageView. Each cell's image path is a fixed folder prefix plus the file name. The
 * ImageLoader either returns a drawable at once or is given an ImageViewDrawableCallback for that
 * view and path.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery71258IndexAdapter extends BaseAdapter {

	final Gallery71258 gallery;

	Resources resources;
	int indexArrayId = R.array.Gallery71258_photo_index_files;
	String indexFiles[];
	private Context context;
	private final LayoutInflater inflater;
	private ImageLoader imageLoader = null;
	
	/**
	 * The index array is read once here, so getCount and getView see the same fixed list.
	 */
	public Gallery71258IndexAdapter(Gallery71258 gallery, Context context) {
		this.gallery = gallery;

		// Reference to the Android runtime resources.
		this.resources = gallery.getResources();

		// Grab indexFiles array from resources (these are the files we will retrieve for the index items).
		this.indexFiles = this.resources.getStringArray(this.indexArrayId);

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.create(context);
	}	
	
	@Override
	public final int getCount() {
		
		// Count the entries.
		return this.indexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		
		// Not used.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		
		// Not used.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View result = null;
		if (position < 0) {
		} else {
	        if (convertView == null) {
	        	if (this.inflater == null) {
	        		result = null;
	        	} else {
	        		result = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
	        		if (result != null) {
	        			Gallery71258ThumbnailHolder viewHolder = new Gallery71258ThumbnailHolder();
	        			viewHolder.thumbnail = (ImageView)result.findViewById(R.id.thumbnail);
	        			viewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
	        			result.setTag(viewHolder);
	        		}
	        	}
	        }
	        else {
	        	result = convertView;
	        }

	        if (result != null) {
	        	Gallery71258ThumbnailHolder viewHolder = (Gallery71258ThumbnailHolder)result.getTag();
	        	if ((viewHolder != null) && (viewHolder.thumbnail != null)) {
        			// The position must be below indexFiles.length, which getCount guarantees for
        			// calls from the grid. Example: the entry "a.jpg" gives
        			// "Gallery71258/gallery_521080_492407_71258/a.jpg".
        			String photoUrl = "Gallery71258/gallery_521080_492407_71258/" + this.indexFiles[position];

	        		ImageViewDrawableCallback viewCallback = new ImageViewDrawableCallback(viewHolder.thumbnail, photoUrl);
	                // The tag is set before load and cleared only when load returns a drawable at
	                // once. A thumbnail whose load is still outstanding keeps the path it is
	                // waiting for.
	                viewHolder.thumbnail.setTag(photoUrl);
	        		BitmapDrawable drawable = this.imageLoader.load(photoUrl, viewCallback);
	        		if (drawable != null) {
	                    viewHolder.thumbnail.setImageDrawable(drawable);
	                    viewHolder.thumbnail.setTag(null);

	        		}
				}
	        }
		}
		 
		return result;
	}
}
