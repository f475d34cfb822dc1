/*
 * Loads bitmaps from the app's assets on a background thread, caches them in memory and delivers
 * the results through callbacks on the main handler.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
  static final String TAG = ImageLoader.class.getName();
  /**
   * new Handler() binds to the Looper of the thread that builds the loader, so create must run on
   * a thread with a Looper, and every callback runs on that thread.
   */
  final Handler mainHandler = new Handler();
  final BitmapCache cache;
  final ArrayList pendingRequests;
  private final LoaderTask workerTask = new LoaderTask(this, (byte) 0);
  WeakReference contextRef = null;
  private Thread workerThread = new Thread(workerTask);

  private ImageLoader(BitmapCache cache, Context context) {
    this.cache = cache;
    pendingRequests = new ArrayList();
    contextRef = new WeakReference(context);
  }

  public static ImageLoader create(Context context) {
    return new ImageLoader(new MemoryBitmapCache(), context);
  }

  public final BitmapDrawable load(String path, BitmapCallback callback) {
    BitmapDrawable cached;

    if (cache.contains(path)) {
      Bitmap bmp = cache.get(path);
      if (bmp != null) {
        cached = new BitmapDrawable(bmp);
      } else {
        cached = null;
      }
    } else {
      cached = null;
    }

    // A cache hit is returned at once and the callback is not called; on a miss, including a
    // present key whose bitmap is null, the request is queued, null is returned and the callback
    // fires later.
    if (cached == null) {
      pendingRequests.add(new LoadRequest(this, path, callback));
      if (workerThread.getState() == Thread.State.NEW) {
        workerThread.start();
      } else if (workerThread.getState() == Thread.State.TERMINATED) {
        // A terminated thread cannot be restarted, so a new one is built around the same task.
        workerThread = new Thread(workerTask);
        workerThread.start();
      }
    }

    return cached;
  }

}
