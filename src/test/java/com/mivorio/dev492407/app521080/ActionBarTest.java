/*
 * Robolectric tests of the action bar: the home item on a gallery grid and on a photo pager, and
 * the about item's dialog.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	@Test
	public void upOnAGridStartsTheLauncherOnTopOfTheTask() {
		Gallery71261 gallery = Robolectric.setupActivity(Gallery71261.class);
		// The assertion requires the screen to report the home item as handled.
		assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));

		Intent up = shadowOf(gallery).getNextStartedActivity();
		assertEquals(GalleryLauncher.class.getName(), up.getComponent().getClassName());
		// Masking with the flag checks that CLEAR_TOP is set, whatever other flags the intent
		// carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void upOnAPhotoPagerStartsItsGrid() {
		Gallery71263_Content content = ContentScreenTest.open(Gallery71263_Content.class, 0);
		assertTrue(shadowOf(content).clickMenuItem(android.R.id.home));
		// A photo pager's up goes to its own gallery's grid, not to the launcher.
		assertEquals(Gallery71263.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsItemShowsTheAboutDialogWithTheVersion() {
		Gallery71265 gallery = Robolectric.setupActivity(Gallery71265.class);
		assertTrue(shadowOf(gallery).clickMenuItem(R.id.menu_about));

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		// The message is read through the dialog's shadow and compared as plain text.
		assertEquals("Version 1.0", shadowOf(about).getMessage().toString());
	}
}
