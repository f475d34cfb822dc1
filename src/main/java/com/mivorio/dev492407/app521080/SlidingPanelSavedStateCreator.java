/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState objects from a parcel and builds arrays
 * of that type for the parcel framework.
 */
package com.mivorio.dev492407.app521080;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Create a saved state object
 */
	final class SlidingPanelSavedStateCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel source) {
			return new SlidingPanel.SavedState(source, (byte) 0);
		}

		@Override
		public final Object[] newArray(int size) {
			return new SlidingPanel.SavedState[size];
		}
		
		
	}
