/*
 * Opens the content screen at the tapped index. The class is looked up by name, Gallery71262's
 * full class name followed by _Content, and started with FLAG_ACTIVITY_CLEAR_TOP and an
 * index_position extra that holds the tapped position.
 */
package com.mivorio.dev492407.app521080;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery71262ItemClickListener implements AdapterView.OnItemClickListener {
	
	final Gallery71262 gallery;
	
	Gallery71262ItemClickListener(Gallery71262 gallery) {
		this.gallery = gallery;
	}
	
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
    	try {
    		// If no class has that name, the catch below swallows the error and the tap does
    		// nothing.
    		Class contentClass = Class.forName(Gallery71262.class.getName() + "_Content");
    		Intent i = new Intent(gallery, contentClass);
    		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		i.putExtra("index_position", position);
            ActivityLauncher.launchIntent(gallery, i);
    	} catch(ClassNotFoundException e) {
    		// nothing 
    	}
    	
    }
}
