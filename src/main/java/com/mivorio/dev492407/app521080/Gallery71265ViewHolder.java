package com.mivorio.dev492407.app521080;

import android.widget.ImageView;

/** Holds view references that need to be cached for a view. */
final class Gallery71265ViewHolder {
	/**
	 * Filled once when the cell is inflated and reused when the view is recycled.
	 */
	ImageView thumbnail = null;
}
