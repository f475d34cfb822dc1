package com.mivorio.dev492407.app521080;

/**
 * A check run before a chosen activity is started.
 */
interface ProviderPredicate {

	/**
	 * Returns true if the choice was handled elsewhere, so nothing is started.
	 */
	boolean test();
}
