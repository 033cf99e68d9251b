/*
 * Holds one mutable byte for a tagged field, and getNumber boxes the current value as a Byte.
 */
package com.torrovik.taf.jce.dynamic;

public final class ByteField extends NumberField {

  private byte data;

  ByteField(byte data, int tag) {

    super(tag);
    this.data = data;
  }

  public final byte get() {

    return data;
  }

  public final void set(byte data) {

    this.data = data;
  }

  @Override
  public final Number getNumber() {

    return data;
  }
}
