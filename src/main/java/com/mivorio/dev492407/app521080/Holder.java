/*
 * Instantiable only through the package-private byte constructor, which delegates to the private
 * one.
 */
package com.mivorio.dev492407.app521080;

public final class Holder {
  private Holder() {
  }

  Holder(byte b) {
    this();
  }
}
