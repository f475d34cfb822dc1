package com.mivorio.dev492407.app521080;

/**
 * The list of timings available for the show callback
 * 
 */
public enum ShowCallbackTiming {	
	
	/**
	 * Run the callback before showing
	 */
	RUN_BEFORE_SHOWING,

	/**
	 * Run the callback after showing
	 */
	RUN_AFTER_SHOWING,
	
	/**
	 * Run the callback when closed
	 */
	RUN_ON_CLOSED,
	
	/**
	 * Run the callback when closed or failed
	 */
	RUN_ON_CLOSED_OR_FAILED,
	
	/**
	 * Allow the callback to be controlled by the subclass
	 */
	HANDLED_BY_SUBCLASS,

	
}
