/*
 * Tests the launcher list: tapping an entry starts the matching gallery with
 * FLAG_ACTIVITY_CLEAR_TOP and counts one AdManager action, while ActivityLauncher starts nothing
 * for a name it does not know.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void tapOnAGalleryStartsItThroughAdManager() {
		GalleryLauncher launcher = Robolectric.setupActivity(GalleryLauncher.class);
		ListView list = launcher.getListView();
		// Eight galleries are listed; entry 3 has the title Green gallery and opens Gallery71260.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Green gallery", list.getAdapter().getItem(3));

		// actionCount is static and carries over between tests, so the check is on the increase,
		// not the total.
		int actions = AdManager.actionCount;
		shadowOf(list).performItemClick(3);

		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Gallery71260.class.getName(), started.getComponent().getClassName());
		// Masked because other flags may be set on the intent as well.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertEquals(actions + 1, AdManager.actionCount);
	}

	@Test
	public void unknownNameStartsNothing() {
		GalleryLauncher launcher = Robolectric.setupActivity(GalleryLauncher.class);
		ActivityLauncher.launchActivityByName(launcher, "Gallery71264", "none");
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
