/*
 * Relays a broadcast to a Gallery71263_Content screen: when that screen has flagged a wallpaper
 * request, it shows a success toast and calls the screen's static onWallpaperSet hook.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery71263ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery71263_Content content;

	private Gallery71263ContentWallpaperReceiver(Gallery71263_Content content) {
		this.content = content;
	}

	Gallery71263ContentWallpaperReceiver(Gallery71263_Content content, byte unused) {
		this(content);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast that arrives with no request pending gets no toast and no callback.
		if (this.content.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			Gallery71263_Content.onWallpaperSet(this.content);
		}
	}
}
