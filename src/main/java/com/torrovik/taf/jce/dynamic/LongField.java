/*
 * Mutable long holder for a tagged field, and getNumber autoboxes the current value to a Long on
 * each call.
 */
package com.torrovik.taf.jce.dynamic;

public class LongField extends NumberField {

  private long data;

  LongField(long data, int tag) {

    super(tag);
    this.data = data;
  }

  public long get() {

    return data;
  }

  public void set(long data) {

    this.data = data;
  }

  @Override
  public Number getNumber() {

    return data;
  }
}
