/*
 * Mutable float holder for a tagged field, and getNumber autoboxes the current value to a Float on
 * each call.
 */
package com.torrovik.taf.jce.dynamic;

public class FloatField extends NumberField {

  private float data;

  FloatField(float data, int tag) {

    super(tag);
    this.data = data;
  }

  public float get() {

    return data;
  }

  public void set(float data) {

    this.data = data;
  }

  @Override
  public Number getNumber() {

    return data;
  }
}
