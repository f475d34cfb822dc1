/*
 * Enum of panel sides, either none, left or right, with NONE first.
 */
package com.mivorio.dev492407.app521080;

enum PanelSide {
	NONE, LEFT, RIGHT;
}
