/*
 * Opens the Gallery71263_Content screen for a tapped grid cell, passing the cell's position as the
 * index_position extra and launching through ActivityLauncher.
 */
package com.mivorio.dev492407.app521080;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery71263ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery71263 gallery;

	Gallery71263ItemClickListener(Gallery71263 gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Class clazz;
		try {
			// The class is resolved by name at click time; if it can't be found, the catch below
			// drops the click.
			clazz = Class.forName("com.mivorio.dev492407.app521080.Gallery71263_Content");
			Intent intent = new Intent(this.gallery, clazz);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ActivityLauncher.launchIntent(this.gallery, intent);
		} catch (ClassNotFoundException e) {
			// Content activity missing: the click is ignored
		}
	}
}
