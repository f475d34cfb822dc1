package com.mivorio.dev492407.app521080;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Holds the image view weakly. show and hide do nothing once it is collected or when pager is
 * null.
 */
public final class PhotoPagerImageHolder {

	/**
	 * Reference to the view pager
	 */
	PhotoViewPager pager = null;
	
	/**
	 * The reference to the image view
	 */
	private WeakReference imageRef = null;	
	
	/**
	 * Constructor
	 * @param pager
	 */
	public PhotoPagerImageHolder(PhotoViewPager pager) {
		super();
		
		this.pager = pager;
		
		//create an empty weak reference to set the item
		setImage(null);
	}

	/**
	 * Retrieve the image view that is associated
	 * @return image view that is associated
	 */
	private ImageView getImage(){
		
		//determine if the reference exists
    	if(imageRef != null) 
        	return (ImageView)imageRef.get();
            
        return null;		
	}
	
	/**
	 * Show the image
	 */
	public final void show(){
		
	  ImageView image = getImage();
	  if((image != null) && (pager != null))
		pager.setImageShown(image,true);
	}
	
	/**
	 * Set or replace the image
	 * @param image
	 */
	public final void setImage(ImageView image){
		// A new reference is made even for null, so imageRef is never null after construction.
		imageRef = new WeakReference(image);
	}	
	
	/**
	 * Hide the image
	 */
	public final void hide(){
		
	  ImageView image = getImage();
	  if((image != null) && (pager != null))
			pager.setImageShown(image,false);
	}
	
}
