package com.mivorio.dev492407.app521080;

/**
 * Marker type of panel callbacks.
 */
public interface PanelBase {
}
