/*
 * Feeds a grid of square thumbnails for the Gallery71261 index, one cell per entry in its index
 * file array. The file names are read once in the constructor, so getCount and getView work from
 * the same array. Each cell carries a ThumbnailHolder in its tag. Its image comes from an
 * ImageLoader, either returned straight from load or handed to an ImageViewDrawableCallback bound
 * to the cell's ImageView and file path.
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

public final class Gallery71261IndexAdapter extends BaseAdapter {
	
	final Gallery71261 gallery;
	private ImageLoader thumbnailCache = null;
	int indexFilesResId = R.array.Gallery71261_photo_index_files;
	Resources resources;
	String files[];
	
	private Context context;
	private final LayoutInflater inflater;

	public Gallery71261IndexAdapter(Gallery71261 gallery, Context context) {
		this.gallery = gallery;
		resources = gallery.getResources();
		files = resources.getStringArray(indexFilesResId);
		this.context = context;
		inflater = LayoutInflater.from(context);
		thumbnailCache = ImageLoader.create(context);
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; callers work from the position, which getItemId also returns.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View galleryEntry = null;
		if(position >= 0) {
			if(convertView == null) {
				if(inflater != null) {
					galleryEntry = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if(galleryEntry != null) {
						Gallery71261ThumbnailHolder holder = new Gallery71261ThumbnailHolder();
						holder.thumbnail = (ImageView) galleryEntry.findViewById(R.id.thumbnail);
						// Both width and height are set to the gallery's galleryItemSize, so every
						// newly inflated cell is square.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
						galleryEntry.setTag(holder);
					}
				}
			} else {
				// A recycled cell keeps the holder tag it was given when it was inflated above, so
				// only its image is replaced below.
				galleryEntry = convertView;
			}
			if(galleryEntry != null ) {
				Gallery71261ThumbnailHolder holder = (Gallery71261ThumbnailHolder) galleryEntry.getTag();
				if(holder != null && holder.thumbnail != null) {
					String url = "Gallery71261/gallery_521080_492407_71261/" + files[position];
					ImageViewDrawableCallback callback = new ImageViewDrawableCallback(holder.thumbnail, url);
					// the tag marks the pending load; it is cleared when the image is returned at once
					holder.thumbnail.setTag(url);
					BitmapDrawable resultDrawable = thumbnailCache.load(url, callback);
					// When load returns null, a recycled cell keeps its previous drawable and the
					// url tag stays set.
					if(resultDrawable != null) {
						holder.thumbnail.setImageDrawable(resultDrawable);
						holder.thumbnail.setTag(null);
					}
				}
			}
		}
		return galleryEntry;
	}
}
