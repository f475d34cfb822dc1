/*
 * Static holder of two mutable int flags starting at zero; isActive always returns false.
 */
package com.mivorio.dev492407.app521080;

public final class GlobalFlags {
	
	public static int flagOne = 0;
	public static int flagTwo = 0;
	
	public static boolean isActive(){
	return false;
	}
}
