/*
 * Final class with no fields, methods or constructors declared.
 */
package com.mivorio.dev492407.app521080;

public final class Constants {
}
