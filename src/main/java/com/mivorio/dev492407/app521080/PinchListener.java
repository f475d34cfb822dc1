/*
 * Receives scale steps from a PinchDetector and returns a boolean result.
 */
package com.mivorio.dev492407.app521080;

public interface PinchListener {

	public boolean onScale(PinchDetector detector);

}
