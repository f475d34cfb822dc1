/*
 * Relays a broadcast to a Gallery71265 screen: when that screen has flagged a wallpaper request,
 * it shows a success toast and calls the screen's static onWallpaperSet hook.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery71265WallpaperReceiver extends BroadcastReceiver {
	final Gallery71265 gallery;

	private Gallery71265WallpaperReceiver(Gallery71265 gallery) {
		this.gallery = gallery;
	}

	Gallery71265WallpaperReceiver(Gallery71265 gallery, byte unused) {
		this(gallery);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no request pending, nothing happens.
		if (this.gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			Gallery71265.onWallpaperSet(this.gallery);
		}
	}
}
