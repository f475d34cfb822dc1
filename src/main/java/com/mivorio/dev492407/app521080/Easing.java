package com.mivorio.dev492407.app521080;

public final class Easing {
	/**
	 * With t running 0 to time: t=0 gives 0, t=time gives charge, and halfway (t/time=0.5) gives
	 * 0.875 of charge.
	 */
	public static float easeOutCubic(float t, float charge, float time) {
		t = t / time - 1; // normalized time, shifted so it ends at 0
	    return charge * (t * t * t + 1); // eases from 0 up to charge
	}
}
