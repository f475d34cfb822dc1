package com.mivorio.dev492407.app521080;

/**
 * What a panel is shown for; it carries nothing.
 */
public final class PanelContext {
}
