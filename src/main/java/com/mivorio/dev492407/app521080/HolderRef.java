/*
 * Holds one Holder instance, created when this class is initialized.
 */
package com.mivorio.dev492407.app521080;

final class HolderRef {
  public static final Holder HOLDER = new Holder((byte) 0);
}
