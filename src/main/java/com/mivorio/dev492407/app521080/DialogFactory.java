/*
 * Builds the about dialog by asking the package manager for this app's own version name, then
 * putting it into the app's about text under the app name.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the app's dialogs.
 */
public final class DialogFactory {

	/**
	 * Dialog 0: the about box, with the app's name and version.
	 */
	public static Dialog createDialog(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the app's own package can't be looked up, the dialog is still built, just with no
			// version in its message.
			version = "";
		}
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_version, version))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
