/*
 * Holds one mutable double for a tagged field, and getNumber boxes the current value as a Double
 * on each call.
 */
package com.torrovik.taf.jce.dynamic;

public class DoubleField extends NumberField {

  private double data;

  DoubleField(double data, int tag) {

    super(tag);
    this.data = data;
  }

  public double get() {

    return data;
  }

  public void set(double data) {

    this.data = data;
  }

  @Override
  public Number getNumber() {

    return data;
  }
}
