package com.mivorio.dev492407.app521080;

/**
 * Maps the playback states to the case numbers of a switch statement.
 */
final class PlaybackStateSwitchMap {
	/**
	 * Indexed by ordinal; a state left unset keeps 0, which matches no case.
	 */
	static final int[] statuses = new int[PlaybackState.values().length];

	static {
		// Each entry is guarded on its own so a constant missing at run time skips only its own
		// case.
		try {
			statuses[PlaybackState.Preparing.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			statuses[PlaybackState.Stopped.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			statuses[PlaybackState.Playing.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			statuses[PlaybackState.Paused.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
