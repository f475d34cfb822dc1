/*
 * Subtype of ClassNamesProvider that declares no methods of its own.
 */
package com.mivorio.dev492407.app521080;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
