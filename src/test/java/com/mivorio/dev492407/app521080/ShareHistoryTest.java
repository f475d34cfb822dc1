/*
 * Tests ShareActionProvider with ChooserHistoryModel. Two fake apps resolve an image/jpeg send,
 * and share() fills a submenu with them. Invoking an item starts that app with the photo and
 * records the choice in a history kept per file name. The history orders later menus, is saved to
 * disk and read back by a fresh model, keeps 50 records, and is bypassed when an Enableable
 * reports enabled. Each test uses its own file name, so models and files don't carry state between
 * tests.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareHistoryTest {
	/**
	 * Only passed along as an extra and compared; the URI is never opened.
	 */
	private static final Uri PHOTO = Uri.parse("content://com.mivorio.dev492407.app521080.provider.FileAssetProvider/a.jpg");
	private Activity activity;
	private ShareActionProvider provider;

	@Before
	public void registerShareTargets() {
		activity = Robolectric.setupActivity(GalleryLauncher.class);
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
		for (String app : new String[] { "org.example.mail", "org.example.chat" }) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Share";
			info.nonLocalizedLabel = app;
			// Both apps resolve the send intent; with no history, mail is listed first.
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
		}
		provider = new ShareActionProvider(activity);
	}

	private SubMenu share(String historyFile) {
		// Set before the intent and the submenu so that menu and choices use this file's history.
		provider.shareHistoryFileName = historyFile;
		provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, PHOTO));
		SubMenu menu = new MenuBuilder(activity).addSubMenu("share");
		provider.onPrepareSubMenu(menu);
		return menu;
	}

	private static void awaitRecords(ChooserHistoryModel model, int count) throws InterruptedException {
		// Waits up to 250 times 20 ms for the count, then idles the main looper once for any
		// posted work before asserting.
		for (int i = 0; i < 250 && model.historicalRecords.size() != count; i++)
			Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, model.historicalRecords.size());
	}

	@Test
	public void choosingAnAppStartsItWithThePhotoAndPutsItFirst() {
		SubMenu menu = share("chosen.xml");
		assertEquals("org.example.mail", menu.getItem(0).getTitle().toString());
		// Item 1 is the chat app; invoke returns true when the choice is handled.
		assertTrue(((MenuItemImpl) menu.getItem(1)).invoke());

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("org.example.chat.Share", started.getComponent().getClassName());
		assertEquals(PHOTO, started.getParcelableExtra(Intent.EXTRA_STREAM));
		// After choosing chat, a new menu for the same file lists chat first.
		assertEquals("org.example.chat", share("chosen.xml").getItem(0).getTitle().toString());
	}

	@Test
	public void historyWrittenByOneModelIsReadByAFreshOne() throws Exception {
		((MenuItemImpl) share("kept.xml").getItem(1)).invoke();
		// Waits about 5 seconds at most for the history file to appear in the app's files
		// directory.
		for (int i = 0; i < 250 && !activity.getFileStreamPath("kept.xml").exists(); i++)
			Thread.sleep(20);

		// "kept" names the same file as "kept.xml" but a model of its own.
		ChooserHistoryModel fresh = ChooserHistoryModel.get(activity, "kept");
		// The fresh model must load the one saved record from the file.
		awaitRecords(fresh, 1);
		assertEquals("org.example.chat.Share",
				((HistoricalRecord) fresh.historicalRecords.get(0)).activity.getClassName());
	}

	@Test
	public void historyKeepsTheNewest50Records() throws Exception {
		share("many.xml");
		ChooserHistoryModel model = ChooserHistoryModel.get(activity, "many.xml");
		// 50 choices of item 0 then one of item 1: with a cap of 50 the oldest is dropped and the
		// chat record ends up last, at index 49.
		for (int i = 0; i < 51; i++)
			model.chooseActivity(i == 50 ? 1 : 0);
		assertEquals(50, model.historicalRecords.size());
		assertEquals("org.example.chat.Share",
				((HistoricalRecord) model.historicalRecords.get(49)).activity.getClassName());
	}

	@Test
	public void enabledPredicateTakesTheChoice() {
		// A predicate that reports enabled takes the choice: nothing starts and no record is kept.
		provider.enableable = new Enableable() {
			@Override
			public boolean isEnabled() {
				return true;
			}
		};
		((MenuItemImpl) share("taken.xml").getItem(0)).invoke();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, ChooserHistoryModel.get(activity, "taken.xml").historicalRecords.size());
	}
}
