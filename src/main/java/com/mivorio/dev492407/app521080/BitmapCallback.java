/*
 * Callback that receives a loaded image as a BitmapDrawable.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
  void onLoaded(BitmapDrawable bmp);
}
