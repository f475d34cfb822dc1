/*
 * Runnable that starts an animation on a weakly held view, doing nothing if the view was
 * collected, the animation is null or the view is GONE.
 */
package com.mivorio.dev492407.app521080;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
  private final WeakReference viewRef;
  private final Animation animation;

  public AnimationStarter(View v, Animation animation) {
    viewRef = new WeakReference(v);
    this.animation = animation;
  }

  public final void run() {
    View v = (View) viewRef.get();

    if (v != null && animation != null) {
      if (v.getVisibility() == View.GONE) {
        return;
      }
      v.startAnimation(animation);
    }
  }
}
