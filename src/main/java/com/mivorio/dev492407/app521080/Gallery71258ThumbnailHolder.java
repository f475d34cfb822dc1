/*
 * View holder kept as a grid cell's tag, so getView reaches the thumbnail without a fresh lookup.
 */
package com.mivorio.dev492407.app521080;

import android.widget.ImageView;

final class Gallery71258ThumbnailHolder {

	/**
	 * Grid view's thumbnail.
	 */
	ImageView thumbnail = null;

}
