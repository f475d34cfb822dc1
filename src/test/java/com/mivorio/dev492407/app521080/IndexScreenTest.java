/*
 * Robolectric tests for the gallery index screens, each setting up one gallery activity and
 * checking one behaviour: async thumbnails in the grid, a tap opening the content screen at a
 * position, the context menu's wallpaper and share items, and the toast on a wallpaper-changed
 * broadcast. read drains a stream so file, asset and provider bytes can be compared. awaitDrawable
 * polls the main looper until a drawable lands. LegacyMediaStore is registered under the media
 * authority before the wallpaper tests select their menu item, so the insert made there returns a
 * known URI.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.mivorio.dev492407.app521080.provider.FileAssetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {

	/**
	 * Reads in 8192-byte chunks until end of stream, then closes the stream, so each call needs a
	 * fresh stream.
	 */
	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 only at end of stream; a read of 0 bytes just loops again.
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}

	/** The image loader decodes on its own thread and delivers on the main looper. */
	static void awaitDrawable(ImageView view) throws InterruptedException {
		// Polls at most 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each
		// round so a drawable posted there gets set; the assert after the loop fails the test if
		// time runs out.
		for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(view.getDrawable());
	}

	/**
	 * A media store as legacy external storage has it: it takes a file's path as its data.
	 */
	public static final class LegacyMediaStore extends ContentProvider {
		/**
		 * Makes the test content resolver send MediaStore.AUTHORITY calls to a new instance of
		 * this class.
		 */
		static void register() {
			ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, 7);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * RoboMenuItem takes the item id in its constructor, so position becomes getItemId; the group
	 * picks the action (1 for wallpaper, 3 for share in the tests below).
	 */
	static RoboMenuItem contextItem(int group, int position) {
		RoboMenuItem item = new RoboMenuItem(position);
		item.setGroupId(group);
		return item;
	}

	@Test
	public void gridShowsTheGallerysThumbnails() throws Exception {
		Gallery71257 gallery = Robolectric.setupActivity(Gallery71257.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		assertEquals(3, grid.getAdapter().getCount());

		// Cell 1 is built with no recycled view, so the adapter inflates a fresh one.
		View cell = grid.getAdapter().getView(1, null, grid);
		ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail);
		// A size of zero would make the width check below pass trivially.
		assertTrue(gallery.thumbnailSize > 0);
		assertEquals(gallery.thumbnailSize, thumbnail.getLayoutParams().width);
		awaitDrawable(thumbnail);
		assertEquals(120, thumbnail.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void tapOpensTheContentScreenAtThatPhoto() {
		Gallery71260 gallery = Robolectric.setupActivity(Gallery71260.class);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		// position 2 must come back as extra index_position; the -1 default makes a missing extra
		// fail the check.
		grid.performItemClick(null, 2, 2);

		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery71260_Content.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("index_position", -1));
	}

	@Test
	public void wallpaperItemCopiesThePhotoAndStartsTheSetAsChooser() throws Exception {
		// Registered first so the media insert made by the wallpaper item reaches
		// LegacyMediaStore.
		LegacyMediaStore.register();
		Gallery71258 gallery = Robolectric.setupActivity(Gallery71258.class);
		assertTrue(gallery.onContextItemSelected(contextItem(1, 1)));

		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Art Efects for Artisto/wallpaper.jpg");
		// Item 1 is expected to copy photo2.jpg, so the asset names count from 1.
		assertArrayEquals(read(gallery.getAssets().open("Gallery71258/gallery_521080_492407_71258/photo2.jpg")),
				read(new java.io.FileInputStream(copy)));
		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/*", attach.getType());
		// Id 7 comes from LegacyMediaStore.insert.
		assertEquals(Uri.parse("content://media/external/images/media/7"), attach.getData());
		assertFalse(gallery.wallpaperSetPending);
	}

	@Test
	public void withNoSetAsAppThePickerIsTriedThenTheStreamGoesToWallpaperManager() throws Exception {
		LegacyMediaStore.register();
		Gallery71259 gallery = Robolectric.setupActivity(Gallery71259.class);
		// With activity checking on, starting an intent that no registered activity resolves
		// fails, so the Set-as chooser cannot start.
		shadowOf(gallery.getApplication()).checkActivities(true);

		// First try: the chooser start fails, so a failure toast is shown and the progress flag
		// stays false.
		gallery.onContextItemSelected(contextItem(1, 0));
		assertEquals("Failed to set the wallpaper", ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.wallpaperInProgress);

		// Selecting the same item again is expected to go to WallpaperManager, which leaves a
		// system wallpaper file.
		gallery.onContextItemSelected(contextItem(1, 0));
		assertTrue(gallery.wallpaperInProgress);
		assertNotNull(WallpaperManager.getInstance(gallery).getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void shareItemStartsASendChooserWhoseStreamTheProviderServes() throws Exception {
		Gallery71261 gallery = Robolectric.setupActivity(Gallery71261.class);
		assertTrue(gallery.onContextItemSelected(contextItem(3, 0)));

		Intent chooser = shadowOf(gallery).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);

		// Set up under the URI's own authority so openAssetFileDescriptor reaches
		// FileAssetProvider.
		Robolectric.setupContentProvider(FileAssetProvider.class, stream.getAuthority());
		byte[] served = read(gallery.getContentResolver().openAssetFileDescriptor(stream, "r").createInputStream());
		assertArrayEquals(read(gallery.getAssets().open("Gallery71261/gallery_521080_492407_71261/photo1.jpg")), served);
	}

	@Test
	public void wallpaperChangeShowsTheToastOnlyWhilePending() {
		Gallery71263 gallery = Robolectric.setupActivity(Gallery71263.class);
		gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Idling delivers the broadcast; with nothing pending no toast may appear.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());

		// Set directly as if a wallpaper had been requested; the receiver must toast and clear it,
		// so a later change shows no toast.
		gallery.wallpaperRequested = true;
		gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertFalse(gallery.wallpaperRequested);
	}
}
