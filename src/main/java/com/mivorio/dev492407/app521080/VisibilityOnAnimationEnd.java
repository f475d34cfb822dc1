package com.mivorio.dev492407.app521080;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * This listener hides a view, but only when the animation has ended.
 */
final class VisibilityOnAnimationEnd implements Animation.AnimationListener {

	//Fields
	final WeakReference viewRef; 
	/**
	 * Always GONE, since the only constructor sets it.
	 */
	final int visibility;
	
    /**
     * Constructor
     * @param view
     */
    public VisibilityOnAnimationEnd(View view) {
	  this.viewRef = new WeakReference(view);
	  this.visibility = View.GONE;
    }


	@Override
	public final void onAnimationEnd(Animation animation) {
		
		// The view is held weakly. If it is collected before the animation ends, nothing changes.
		View view = (View) viewRef.get();
		  if(view != null)
			  view.setVisibility(this.visibility);		
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		//does nothing
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		//does nothing
	}

}
