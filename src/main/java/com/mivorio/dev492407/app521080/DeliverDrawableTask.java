/*
 * Hands a drawable already decoded by LoaderTask to the request's callback on the loader's main
 * handler; a null callback means nothing happens.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {
  final LoaderTask loaderTask;
  final LoadRequest request;
  final BitmapDrawable drawable;

  DeliverDrawableTask(LoaderTask loaderTask, LoadRequest request, BitmapDrawable drawable) {
    this.loaderTask = loaderTask;
    this.request = request;
    this.drawable = drawable;
  }

  public final void run() {
    if (request.callback != null) {
      request.callback.onLoaded(drawable);
    }
  }
}
