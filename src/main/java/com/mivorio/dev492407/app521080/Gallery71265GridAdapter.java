/*
 * Fills a thumbnail grid for a Gallery71265 screen, with one cell per entry in a string array of
 * index file names. Cells are inflated once, sized to the gallery's square thumbnailSize and
 * reused through a view holder. Each image is requested from ImageLoader and is either shown at
 * once or delivered later through ImageViewDrawableCallback.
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

public final class Gallery71265GridAdapter extends BaseAdapter {
	
	final Gallery71265 gallery;
	private Context context;
	
	private ImageLoader imageLoader = null;
	
	int indexFilesRes = R.array.Gallery71265_photo_index_files;
	
	Resources resources;
	String[] fileNames;
	private final LayoutInflater inflater;
	
	public Gallery71265GridAdapter(Gallery71265 gallery, Context ctx) {
		this.gallery = gallery;
		resources = gallery.getResources();
		// The array is read once here, so getCount and getView see it as it was when the adapter
		// was built.
		fileNames = resources.getStringArray(indexFilesRes);
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		
		// Create imageLoader instance
		imageLoader = ImageLoader.create(ctx);
	}
	
	@Override
	public int getCount() {
		return fileNames.length;
	}

	@Override
	public Object getItem(int position) {
		// We don't neet this (implementation is not necessary)
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View resultView = null;

		// For a negative position, getView returns null without touching any view.
		if (position >= 0) {
			resultView = convertView;
			
			if (resultView == null) {
				
				if (inflater != null){
					resultView = inflater.inflate(R.layout.index_grid_entry, parent, false);
					
					if (resultView != null) {
						Gallery71265ViewHolder holder = new Gallery71265ViewHolder();
						holder.thumbnail = (ImageView) resultView.findViewById(R.id.thumbnail);
						
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
								gallery.thumbnailSize,
								gallery.thumbnailSize));
						
						resultView.setTag(holder);					
					}
				}
				
			}

			if (resultView != null) {
				// Do view recycling
				Gallery71265ViewHolder holder = (Gallery71265ViewHolder) resultView.getTag();
				ImageView thumbnail;
				
				if (holder != null) {
					thumbnail = holder.thumbnail;
					if (thumbnail != null) {
						final String fileName = "Gallery71265/gallery_521080_492407_71265/" + fileNames[position];

						ImageViewDrawableCallback callback = new ImageViewDrawableCallback(thumbnail, fileName);

						// Set tag
						thumbnail.setTag(fileName);

						// The tag was set to this key just before the request, so a late callback
						// applies only while the cell still shows this file. A recycled cell that
						// has been retagged for another file rejects it.
						BitmapDrawable result = imageLoader.load(fileName, callback);
						if (result != null) {
							thumbnail.setImageDrawable(result);
							// Clearing the tag after an immediate result stops pending callbacks
							// from overwriting the image, because a callback applies only to a
							// matching String tag.
							thumbnail.setTag(null);
						}

					}
				}
			}
		}

		return resultView;
	}
}
