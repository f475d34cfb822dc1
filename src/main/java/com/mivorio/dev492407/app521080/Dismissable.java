/*
 * Marker interface with no methods; implementing it adds no behaviour by itself.
 */
package com.mivorio.dev492407.app521080;

public interface Dismissable {
}
