/*
 * Worker loop that drains the loader's pending requests, decoding assets into the shared cache and
 * posting delivery tasks to the main handler.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
  final ImageLoader loader;

  private LoaderTask(ImageLoader loader) {
    this.loader = loader;
  }

  LoaderTask(ImageLoader loader, byte b) {
    this(loader);
  }

  public final void run() {
    synchronized (this) {
      // Requests are removed from the front, so they are served in the order load queued them; the
      // thread ends once the list is empty.
      while (loader.pendingRequests.size() > 0) {
        LoadRequest req = (LoadRequest) loader.pendingRequests.remove(0);
        if (req == null) {
          return;
        }
        if (loader.cache.contains(req.path) && loader.cache.get(req.path) != null) {
          // Paths already in the cache skip decoding, and CachedDeliveryTask reads the cache again
          // on the main thread.
          loader.mainHandler.post(new CachedDeliveryTask(this, req));
          continue;
        }
        Context ctx = loader.contextRef != null ? (Context) loader.contextRef.get() : null;
        // If the context has been collected, the request is dropped without a callback; an
        // IOException drops it the same way.
        if (ctx != null) {
          try {
            InputStream is = ctx.getResources().getAssets().open(req.path);
            try {
              Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
              if (bmp != null) {
                loader.cache.put(req.path, bmp);
                BitmapDrawable d = new BitmapDrawable(ctx.getResources(), bmp);
                loader.mainHandler.post(new DeliverDrawableTask(this, req, d));
              }
            } finally {
              is.close();
            }
          } catch (IOException e) {
          }
        }
      }
    }
  }

}
