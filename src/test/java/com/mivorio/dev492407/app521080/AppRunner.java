/*
 * One test builds the launcher and prints its title and list items. When the gallery property
 * names a row, it clicks that row and builds the started screen from the recorded intent. It then
 * prints the grid's size and thumbnail files, and renders each decor view to a PNG.
 */
package com.mivorio.dev492407.app521080;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Starts the app in Robolectric and prints what its screen shows; -Dgallery=GalleryN taps that
 * gallery on the launcher and prints its grid. Each screen is also drawn into target/NAME.png.
 * Run: mvn -q test -Dtest=AppRunner [-Dgallery=Gallery71260]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void run() throws Exception {
		GalleryLauncher launcher = Robolectric.setupActivity(GalleryLauncher.class);
		Adapter list = launcher.getListView().getAdapter();
		System.out.println("Screen: " + launcher.getTitle());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("  " + (i + 1) + ". " + list.getItem(i));
		draw(launcher, "GalleryLauncher");

		String gallery = System.getProperty("gallery");
		if (gallery == null || gallery.isEmpty())
			return;
		// The gallery name is looked up in the launcher's class name list, so the list row at that
		// index is the one clicked.
		int position = Arrays.asList(launcher.getClassNamesArray(launcher)).indexOf(gallery);
		launcher.getListView().performItemClick(null, position, position);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		// The click only records the intent, so the screen is built here from that intent's class
		// name and from the intent itself.
		Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class), started).setup().get();
		GridView grid = (GridView) screen.findViewById(R.id.gridview);
		String[] thumbnails = screen.getResources().getStringArray(
				screen.getResources().getIdentifier(gallery + "_photo_index_files", "array", screen.getPackageName()));
		System.out.println("Screen: " + screen.getTitle() + ", a grid of " + grid.getAdapter().getCount()
				+ " photos in " + grid.getNumColumns() + " columns");
		for (String thumbnail : thumbnails)
			System.out.println("  " + thumbnail);
		Thread.sleep(500); // the thumbnails load on the image loader's thread
		// Runs the callbacks that were posted to the main thread, so the drawn grid can show the
		// loaded thumbnails.
		shadowOf(Looper.getMainLooper()).idle();
		draw(screen, gallery);
	}

	private static void draw(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A decor view that was never laid out can be 0 wide or high, and createBitmap rejects
		// zero sizes, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  (drawn into target/" + name + ".png)");
	}
}
