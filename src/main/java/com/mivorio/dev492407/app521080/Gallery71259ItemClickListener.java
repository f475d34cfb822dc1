/*
 * Opens the gallery's content screen for a tapped grid item. It resolves the content activity
 * class by name, puts the tapped position in the index_position extra, and hands the intent to
 * ActivityLauncher. FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come forward
 * with the activities above it closed. A ClassNotFoundException is swallowed, so the tap then does
 * nothing.
 */
package com.mivorio.dev492407.app521080;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery71259ItemClickListener implements AdapterView.OnItemClickListener {

	final Gallery71259 gallery;

	Gallery71259ItemClickListener(Gallery71259 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			Class targetClass = Class.forName("com.mivorio.dev492407.app521080.Gallery71259_Content");

			Intent intent = new Intent(this.gallery, targetClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launchIntent(this.gallery, intent);   		
		}
		catch (ClassNotFoundException e) {
		}
	}
}
