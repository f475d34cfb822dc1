/*
 * Bundles the loader, asset path and callback of one request queued for the worker thread.
 */
package com.mivorio.dev492407.app521080;

final class LoadRequest {
  final ImageLoader loader;
  final String path;
  final BitmapCallback callback;

  public LoadRequest(ImageLoader imageLoader, String path, BitmapCallback callback) {
    loader = imageLoader;
    this.path = path;
    this.callback = callback;
  }
}
