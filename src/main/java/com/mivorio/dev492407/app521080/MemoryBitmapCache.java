package com.mivorio.dev492407.app521080;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Bitmaps are held through soft references, so contains can be true while get returns null.
 */
public final class MemoryBitmapCache implements BitmapCache {
  private final HashMap map = new HashMap();

  @Override
  public final Bitmap get(String ref) {
    return (Bitmap) ((SoftReference) map.get(ref)).get();
  }

  @Override
  public final void put(String ref, Bitmap bmp) {
    map.put(ref, new SoftReference(bmp));
  }

  @Override
  public final boolean contains(String ref) {
    return map.containsKey(ref);
  }
}
