package com.mivorio.dev492407.app521080;

/**
 * The list of supported app stores.
 */
public enum AppStore {
	/**
	 * current() returns the first constant, in this order, whose value is 0.
	 */
	GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);
	
	private final int thisAppStore;
	
	/**
	 * Constructor
	 * @param val
	 */
	AppStore(int val) {
		thisAppStore = val;
	}

	/**
	 * Gets the current app store
	 * @return the store whose value is zero
	 */
	public static AppStore current() {
		// GOOGLE_PLAY holds 0 here, so current() always returns it before the other checks run.
		if(GOOGLE_PLAY.thisAppStore == 0)
		{
			return GOOGLE_PLAY;
		}
		if(AMAZON_APP_STORE.thisAppStore == 0){
			return AMAZON_APP_STORE;
		}
		if(SAMSUNG_APP_STORE.thisAppStore == 0){
			return SAMSUNG_APP_STORE;
		}
		
		//google play is the default
		return GOOGLE_PLAY;
	}	
}
