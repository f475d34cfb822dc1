/*
 * Reacts to any received broadcast by showing the wallpaper-set toast and calling the content
 * screen's onWallpaperSet, but only while that screen's wallpaperInProgress flag is true;
 * otherwise the broadcast is ignored.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery71261ContentWallpaperReceiver extends BroadcastReceiver {
	
	final Gallery71261_Content content;

	Gallery71261ContentWallpaperReceiver(Gallery71261_Content content) {
		super();
		this.content = content;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(content.wallpaperInProgress) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}

}
