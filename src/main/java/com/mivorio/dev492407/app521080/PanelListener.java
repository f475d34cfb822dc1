/*
 * Interface that adds no members of its own and only extends PanelBase.
 */
package com.mivorio.dev492407.app521080;

public interface PanelListener extends PanelBase {
}
