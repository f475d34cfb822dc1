/*
 * Main-thread delivery for a request whose bitmap was already cached: the cache is read again when
 * the task runs. The callback is skipped if it is null or the bitmap is gone by then.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDeliveryTask implements Runnable {
  final LoaderTask loaderTask;
  final LoadRequest request;

  CachedDeliveryTask(LoaderTask loaderTask, LoadRequest request) {
    this.loaderTask = loaderTask;
    this.request = request;
  }

  public final void run() {
    if (request.callback != null) {
      Bitmap bmp = loaderTask.loader.cache.get(request.path);
      if (bmp != null) {
        BitmapDrawable bd = new BitmapDrawable(bmp);
        request.callback.onLoaded(bd);
      }
    }
  }
}
