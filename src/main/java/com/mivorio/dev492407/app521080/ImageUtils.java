/*
 * Decodes an image stream into a Bitmap no larger than needed, in two passes. The first pass reads
 * only the dimensions, and the second decodes at a power-of-two sample size. The stream must
 * support reset, since both passes read it from the start.
 */
package com.mivorio.dev492407.app521080;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Various image utilities.
 */
public final class ImageUtils {
	/**
	 * These set the upper bound on decoded size; zero or a negative value falls back to 1024.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;
	
	private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Calculate inSampleSize
		final int outHeight = options.outHeight;
		final int outWidth  = options.outWidth;
		int inSampleSize = 1;
		int maxSupportedWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
		int maxSupportedHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
		
		if (reqWidth > maxSupportedWidth) {
			reqWidth = maxSupportedWidth;
		}
		if (reqHeight > maxSupportedHeight) {
			reqHeight = maxSupportedHeight;
		}
		
		// Example: a 3000x2000 image with a 1024 limit tries 1, 2 and 4, and stops at 4 because
		// 750x500 fits.
		while (outHeight / inSampleSize > reqHeight || outWidth / inSampleSize > reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmap(InputStream stream) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		
		// Set inSampleSize
		options.inSampleSize = calculateSampleSize(options, 1024, 1024);
		
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		
		// Try to reset the stream. Let's ignore if fails
		try {
			// If the reset fails, the second decode starts where the first pass stopped and may
			// return null.
			stream.reset();
		} catch (IOException ignore) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + ignore);
		}
		
		return BitmapFactory.decodeStream(stream, null, options);
	}
	
	
}
