/*
 * Final class with no members, so its instances carry no state or behaviour.
 */
package com.mivorio.dev492407.app521080;

public final class Placeholder {
}
