/*
 * Holds one mutable short for a tagged field, and getNumber boxes the current value as a Short on
 * each call.
 */
package com.torrovik.taf.jce.dynamic;

public final class ShortField extends NumberField {

  private short data;

  ShortField(short data, int tag) {

    super(tag);
    this.data = data;
  }

  public final short get() {

    return data;
  }

  public final void set(short data) {

    this.data = data;
  }

  @Override
  public final Number getNumber() {

    return data;
  }
}
