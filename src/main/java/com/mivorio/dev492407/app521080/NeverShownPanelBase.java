/*
 * Declares the layout, visibility check, view binding and show step that each panel subclass must
 * supply; it holds no state or behaviour itself.
 */
package com.mivorio.dev492407.app521080;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the panels that are never shown.
 */
public abstract class NeverShownPanelBase {
	protected abstract int getLayoutId();

	protected abstract boolean shouldShow();

	protected abstract boolean bindView(Activity activity, View panelView);

	public abstract boolean show(Activity activity, ViewGroup parent, PanelContext context);
}
