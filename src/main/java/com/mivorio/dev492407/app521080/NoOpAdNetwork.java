/*
 * Overlay network that never shows or binds: every boolean override returns false, and getLayoutId
 * returns 0.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdNetwork extends AnimatedOverlay {
  @Override
  protected final boolean shouldShow() {
    return false;
  }

  @Override
  protected final boolean bindView(Activity activity, View parent) {
    return false;
  }

  @Override
  public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
    return false;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }
}
