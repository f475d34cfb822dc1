/*
 * Supplies an array of class name strings for a given Context.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;

public interface ClassNamesProvider {
	String[] getClassNamesArray(Context c);
}
