/*
 * Parcelable creator for AudioItem: createFromParcel reads nothing from the parcel and returns a
 * fresh AudioItem.
 */
package com.mivorio.dev492407.app521080;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new AudioItem((byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AudioItem[size];
  }
}
