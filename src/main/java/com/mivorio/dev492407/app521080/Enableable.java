package com.mivorio.dev492407.app521080;

/**
 * A single check, read by ShareProviderPredicate through the provider.
 */
public interface Enableable {
	
	/**
	 * Returns whether this object is enabled
	 */
	boolean isEnabled();
}
