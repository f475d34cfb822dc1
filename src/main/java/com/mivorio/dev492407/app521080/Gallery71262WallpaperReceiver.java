/*
 * Shows the wallpaper-set toast and calls the gallery's onWallpaperSet when a broadcast arrives,
 * but only while the gallery's wallpaperInProgress flag is true; at any other time the broadcast
 * has no effect.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery71262WallpaperReceiver extends BroadcastReceiver {
	
	final Gallery71262 gallery;

	Gallery71262WallpaperReceiver(Gallery71262 gallery) {
		super();
		this.gallery = gallery;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(gallery.wallpaperInProgress) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}

}
