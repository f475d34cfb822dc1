/*
 * Handles a share menu click by looking up the history model for the provider's context and
 * history file. It then chooses the activity whose list position equals the item id and starts the
 * returned intent.
 */
package com.mivorio.dev492407.app521080;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

/**
 * A listener for the click event on a menu item
 * 
 *
 */
final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

	final ShareActionProvider provider;
	
	/**
	 * Constructor
	 * @param provider
	 */
	private ShareMenuItemClickListener(ShareActionProvider provider){
		this.provider = provider;
	}

	ShareMenuItemClickListener(ShareActionProvider provider, byte unused){
		this(provider);
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item){
		
		ChooserHistoryModel dataModel = ChooserHistoryModel.get(provider.context, provider.shareHistoryFileName);
		Intent launchIntent = dataModel.chooseActivity(item
	                .getItemId());
		if (launchIntent != null) {					
			provider.context.startActivity(launchIntent);
		}
		
		// Reports the click as handled even when the predicate took over and no intent was
		// started.
		return true;
	}
}
