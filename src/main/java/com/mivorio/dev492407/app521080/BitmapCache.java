/*
 * String-keyed bitmap store with lookup, insert and membership checks.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.Bitmap;

public interface BitmapCache {
  public Bitmap get(String ref);

  public void put(String ref, Bitmap bmp);

  public boolean contains(String ref);
}
