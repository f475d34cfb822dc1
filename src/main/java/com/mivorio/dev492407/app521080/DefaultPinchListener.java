/*
 * Pinch listener that accepts every scale step by returning true and doing nothing else.
 */
package com.mivorio.dev492407.app521080;

public class DefaultPinchListener implements PinchListener {

	@Override
	public boolean onScale(PinchDetector detector) {
		return true;
	}
	
}
