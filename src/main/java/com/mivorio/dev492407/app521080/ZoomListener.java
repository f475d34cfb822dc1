package com.mivorio.dev492407.app521080;

/**
 * Receives pinch zoom events.
 */
interface ZoomListener {
	/**
	 * @param scale the incremental factor of one pinch event
	 * @param centerX focus x in view coordinates
	 * @param centerY focus y in view coordinates
	 * @return true when the event was handled
	 */
	boolean onScale(float scale, float centerX, float centerY);
}
