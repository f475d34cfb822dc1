/*
 * Holds a grid cell's thumbnail ImageView, kept in the cell's tag for reuse.
 */
package com.mivorio.dev492407.app521080;

import android.widget.ImageView;

final class Gallery71262ThumbnailHolder {
	ImageView thumbnail = null;
}
