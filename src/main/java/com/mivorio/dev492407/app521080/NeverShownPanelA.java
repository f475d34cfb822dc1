/*
 * Panel subclass that never displays: show returns false without using the activity, parent or
 * context. The remaining hooks likewise return only zero or false, whatever they are given.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NeverShownPanelA extends NeverShownPanelBase {
  /**
   * {@inheritDoc}
   */
  @Override
  protected final int getLayoutId() {
	return 0;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected final boolean shouldShow() {
    return false;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected final boolean bindView(Activity activity, View panelView) {
	return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean show(Activity activity, ViewGroup parent, PanelContext context) {
	return false;
  }

}
