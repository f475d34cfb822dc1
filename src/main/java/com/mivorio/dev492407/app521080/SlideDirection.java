package com.mivorio.dev492407.app521080;

/**
 * Which way an overlay slides out.
 */
public enum SlideDirection {
	/**
	 * Vertical only; no sideways slide exists.
	 */
	UP, DOWN
}
