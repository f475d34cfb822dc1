package com.mivorio.dev492407.app521080;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * An action provider whose sub-menu lists the activities that can share the set intent,
 * most used first.
 */
public final class ShareActionProvider extends ActionProvider {

	final Context context;

	String shareHistoryFileName = "share_history.xml";

	/**
	 * When set and enabled, a chosen activity is not started.
	 */
	Enableable enableable;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Sets the intent whose handling activities the sub-menu lists.
	 */
	public void setShareIntent(Intent shareIntent) {
		// onPrepareSubMenu looks the model up again by the same file name, so shareHistoryFileName
		// must not change between the two calls.
		ChooserHistoryModel model = ChooserHistoryModel.get(context, shareHistoryFileName);
		// The predicate is set each time, before the intent, so the model holds it when it loads
		// the activities for that intent.
		model.setPredicate(new ShareProviderPredicate(this, (byte) 0));
		model.setIntent(shareIntent);
	}

	@Override
	public View onCreateActionView() {
		return null; // the item opens a sub-menu instead
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		// Cleared first so that opening the menu again does not add a second copy of each entry.
		subMenu.clear();
		ChooserHistoryModel model = ChooserHistoryModel.get(context, shareHistoryFileName);
		PackageManager pm = context.getPackageManager();
		// An empty model leaves the sub-menu empty.
		final int count = model.getActivityCount();
		for (int i = 0; i < count; i++) {
			ResolveInfo info = model.getActivity(i);
			// the item id is the index in the model's sorted list
			subMenu.add(0, i, i, info.loadLabel(pm))
					.setIcon(info.loadIcon(pm))
					.setOnMenuItemClickListener(new ShareMenuItemClickListener(this, (byte) 0));
		}
	}
}
