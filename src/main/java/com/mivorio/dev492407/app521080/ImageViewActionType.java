/*
 * Names five image view actions: center, move, zoom, layout and reset.
 */
package com.mivorio.dev492407.app521080;

public enum ImageViewActionType {
	Center,
	Move,
	Zoom,
	Layout,
	Reset,
}
