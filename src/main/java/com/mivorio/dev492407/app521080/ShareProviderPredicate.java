package com.mivorio.dev492407.app521080;

/**
 * A predicate that asks the provider's enableable, if any
 * 
 *
 */
final class ShareProviderPredicate implements ProviderPredicate {
	
	/**
	 * Reference to the provider
	 */
	final ShareActionProvider provider;
	
	/**
	 * Constructor
	 * @param provider
	 */
	private ShareProviderPredicate(ShareActionProvider provider){
		this.provider = provider;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	ShareProviderPredicate(ShareActionProvider provider, byte unused){
		this(provider);
	}

	@Override
	public final boolean test() {
		// With no enableable this returns false, so chooseActivity goes on to launch and record
		// the choice.
		return (provider.enableable != null)
				? provider.enableable.isEnabled()
				: false;
		
	}	
}
