package com.mivorio.dev492407.app521080;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item with no fields; AudioItemCreator rebuilds it from a parcel.
 */
public final class AudioItem implements Parcelable {
	public static final Parcelable.Creator CREATOR = new AudioItemCreator();

	AudioItem(byte unused) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nothing is written, so the creator must read nothing back; any new field is written here and
	 * read there in the same order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
