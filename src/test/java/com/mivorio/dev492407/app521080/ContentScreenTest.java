/*
 * Robolectric tests of the photo pager screens. open builds a content activity at a given index
 * and drains the main looper. The tests check the opened page's text and bitmap, and how
 * PhotoViewPager splits drags between paging and the photo. They also cover overlay toggling
 * across pages, the wallpaper and share items acting on the current page, and SlidingPanel's saved
 * state.
 */
package com.mivorio.dev492407.app521080;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContentScreenTest {

	static <T extends GalleryContentActivity> T open(Class<T> screen, int index) {
		Intent intent = new Intent().putExtra("index_position", index);
		T content = Robolectric.buildActivity(screen, intent).setup().get();
		// Idling runs the work posted during setup before a test reads the pages.
		shadowOf(Looper.getMainLooper()).idle();
		return content;
	}

	@Test
	public void opensAtTheTappedPhotoWithItsTitleCaptionAndBitmap() throws Exception {
		Gallery71262_Content content = open(Gallery71262_Content.class, 2);
		assertEquals(2, content.pager.getCurrentItem());
		View page = content.getCachedFragment(2).getView();
		assertEquals("Blue 3", ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals("A triangle", ((TextView) page.findViewById(R.id.caption)).getText().toString());

		PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
		IndexScreenTest.awaitDrawable(photo);
		assertEquals(480, photo.getDrawable().getIntrinsicWidth());
	}

	private static boolean pagerTakesDrag(PhotoViewPager pager) {
		// A DOWN at x 200 and then a MOVE to x 100 make a 100 pixel horizontal drag; the MOVE's
		// result says whether the pager takes it for paging.
		pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		return pager.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
	}

	private static MotionEvent twoFingers(int action, float left, float right) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[0].id = 0;
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = left;
		at[1].x = right;
		at[0].y = at[1].y = 300;
		// Pointer ids 0 and 1 both sit at y 300 with the given x values, so the event's pointer
		// count is 2.
		return MotionEvent.obtain(0, 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void zoomedPhotoKeepsTheDragFromThePager() {
		Gallery71261_Content content = open(Gallery71261_Content.class, 1);
		PhotoPagerImageView photo = (PhotoPagerImageView) content.getCachedFragment(1).getView().findViewById(R.id.photo);
		// At scale 2 the pager's check on the shown photo's scale refuses the drag, leaving it for
		// panning.
		photo.zoomTo(2F, 100, 100);
		assertFalse(pagerTakesDrag(content.pager));
		photo.zoomTo(1F, 100, 100);
		content.pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 300, 0));
		// The action carries pointer index 1 in its index bits, marking the second finger going
		// down.
		content.pager.onInterceptTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 150, 250));
		// Both moves spread the fingers apart; with two pointers moving the pager returns false,
		// so the pinch stays with the photo even at scale 1.
		assertFalse(content.pager.onInterceptTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 110, 290)));
		assertFalse(content.pager.onInterceptTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 70, 330)));
		// With one finger at scale 1, the same drag now goes to the pager.
		assertTrue(pagerTakesDrag(content.pager));
	}

	@Test
	public void tapTogglesTheOverlayOnTheLivePages() {
		Gallery71257_Content content = open(Gallery71257_Content.class, 1);
		View page = content.getCachedFragment(1).getView();
		SlidingPanel panel = (SlidingPanel) page.findViewById(R.id.panel);
		SlidingPanel neighbour = (SlidingPanel) content.getCachedFragment(2).getView().findViewById(R.id.panel);

		// One tap hides the overlay on the tapped page and on its cached neighbour, and the action
		// bar is hidden too.
		page.findViewById(R.id.photo).performClick();
		assertFalse(content.visible);
		assertFalse(panel.isPanelShown());
		assertFalse(neighbour.isPanelShown());
		assertFalse(content.getSupportActionBar().isShowing());

		page.findViewById(R.id.photo).performClick();
		// Idling a second lets the 300 ms slide-in and any posted work finish before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(content.visible);
		assertTrue(panel.isPanelShown());
		assertTrue(content.getSupportActionBar().isShowing());
	}

	@Test
	public void wallpaperItemActsOnTheCurrentPhoto() throws Exception {
		IndexScreenTest.LegacyMediaStore.register();
		Gallery71265_Content content = open(Gallery71265_Content.class, 1);
		// Moving to item 2 after opening at 1 checks that the item uses the page now shown, whose
		// asset is photo3.jpg.
		content.pager.setCurrentItem(2);
		assertTrue(shadowOf(content).clickMenuItem(R.id.menu_wallpaper));

		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Art Efects for Artisto/wallpaper.jpg");
		assertArrayEquals(IndexScreenTest.read(content.getAssets().open("Gallery71265/gallery_521080_492407_71265/photo3.jpg")),
				IndexScreenTest.read(new FileInputStream(copy)));
		// The started intent wraps the set-as intent in EXTRA_INTENT, and that inner intent's
		// action must be ATTACH_DATA.
		Intent attach = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
	}

	@Test
	public void shareListsTheTargetsForTheCurrentPhoto() {
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "org.example.mail";
		target.activityInfo.name = "org.example.mail.Compose";
		// Registers one activity for a JPEG send, so the share model should list exactly that one
		// target.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), target);

		Gallery71260_Content content = open(Gallery71260_Content.class, 0);
		content.pager.setCurrentItem(1);
		ChooserHistoryModel model = ChooserHistoryModel.get(content, "share_history.xml");
		assertEquals(1, model.getActivityCount());
		Intent chosen = model.chooseActivity(0);
		// The stream URI is the FileAssetProvider authority plus the asset path of item 1,
		// photo2.jpg, which that provider opens after dropping the leading slash.
		assertEquals(Uri.parse("content://com.mivorio.dev492407.app521080.provider.FileAssetProvider/"
				+ "Gallery71260/gallery_521080_492407_71260/photo2.jpg"), chosen.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void panelKeepsItsShownStateAcrossARestore() {
		Gallery71259_Content content = open(Gallery71259_Content.class, 0);
		SlidingPanel live = (SlidingPanel) content.getCachedFragment(0).getView().findViewById(R.id.panel);
		// hide turns the flag off at once, so the state is saved as hidden even while the
		// slide-out runs.
		live.hide();
		SparseArray<Parcelable> state = new SparseArray<Parcelable>();
		live.saveHierarchyState(state);
		Parcel parcel = Parcel.obtain();
		// The round trip through a parcel and CREATOR exercises writeToParcel and the parcel
		// constructor, not only the in-memory object.
		state.get(R.id.panel).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		state.put(R.id.panel, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));

		// A freshly inflated panel starts with its flag true, so a false flag and GONE here can
		// only come from the restored state.
		View restored = LayoutInflater.from(content).inflate(R.layout.photo_page, null);
		restored.restoreHierarchyState(state);
		SlidingPanel panel = (SlidingPanel) restored.findViewById(R.id.panel);
		assertFalse(panel.isPanelShown());
		assertEquals(View.GONE, panel.getVisibility());
	}
}
