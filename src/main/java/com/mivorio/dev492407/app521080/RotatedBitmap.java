package com.mivorio.dev492407.app521080;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A bitmap with a rotation, whose rotated bounds are recalculated when the bitmap is updated
 * 
 */
public final class RotatedBitmap {
	
	Bitmap bitmap;
	
	int originalHeight;
	int rotatedHeight;
	int originalWidth;
	int rotatedWidth;
	
	int rotation;
	
	/**
	 * Constructor
	 * @param bitmap
	 * @param degrees
	 */
	public RotatedBitmap(Bitmap bitmap, int degrees){	
		// Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
		this.rotation = degrees % 360;
		
		setBitmap(bitmap);
	}

	
	/**
	 * Retrieve the rotation in degrees
	 * @return
	 */
	public final int getRotation(){
		return rotation % 360;
	}
	
	/**
	 * Set the bitmap. May be null.
	 * @param bitmap
	 */
	public final void setBitmap(Bitmap bitmap){
		this.bitmap = bitmap;
	
		// A null bitmap leaves the previous dimensions and rotated bounds unchanged.
		if(this.bitmap != null){
			originalWidth = bitmap.getWidth();
			originalHeight = bitmap.getHeight();
			
			computeBounds();
		}
	}
	
	/**
	 * Perform a mapping transformation to determine the bounds of the rotated image in a way
	 * that the existing code can understand.
	 */
	final void computeBounds(){
		Matrix m = new Matrix();
	    m.preTranslate(-originalWidth/2, -originalHeight/2);
	    m.postRotate(rotation);
	    m.postTranslate(originalWidth/2, originalWidth/2);
	    
	    RectF f = new RectF(0,0, originalWidth, originalHeight);
	    m.mapRect(f);
	    
	    // The casts truncate. A 100x50 bitmap rotated by 90 gives 50 wide and 100 high.
	    rotatedWidth = (int)f.width();
	    rotatedHeight = (int)f.height();
	}
}
