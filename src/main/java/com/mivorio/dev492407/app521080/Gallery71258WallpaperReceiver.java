/*
 * Broadcast receiver tied to the gallery screen. When that screen's wallpaperSetPending flag is
 * true, it shows a long toast with the wallpaper-set string and asks the screen to reset the flag.
 * A broadcast that arrives with no pending flag shows nothing.
 */
package com.mivorio.dev492407.app521080;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery71258WallpaperReceiver extends BroadcastReceiver {

	final Gallery71258 gallery;

	Gallery71258WallpaperReceiver(Gallery71258 gallery) {
		super();

		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (this.gallery.wallpaperSetPending) {
            // Indicate the wallpaper has been set.
            Toast toast = null;
            toast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
            toast.show();

    		this.gallery.resetWallpaperSetFlag();
		}
	}

}
