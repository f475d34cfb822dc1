/*
 * Shows the gallery titles as a list; a tap launches the activity named at the same position in a
 * parallel class-name array, passing the title along.
 */
package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The app's start: the list of galleries; a tap opens one.
 */
public class GalleryLauncher extends SherlockListActivity implements ClassNamesProvider {
	private String[] titles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titles = getResources().getStringArray(R.array.gallery_titles);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public String[] getClassNamesArray(Context c) {
		return c.getResources().getStringArray(R.array.gallery_class_names);
	}

	@Override
	protected void onListItemClick(ListView list, View v, int position, long id) {
		// Both arrays are indexed by list position, so gallery_class_names must match
		// gallery_titles in order and be at least as long.
		ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], titles[position]);
	}
}
