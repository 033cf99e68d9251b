/*
 * Mutable int holder for a tagged field, and getNumber autoboxes the current value to an Integer
 * on each call.
 */
package com.torrovik.taf.jce.dynamic;

public class IntField extends NumberField {

  private int data;

  IntField(int data, int tag) {

    super(tag);
    this.data = data;
  }

  public int get() {

    return data;
  }

  public void set(int data) {

    this.data = data;
  }

  @Override
  public Number getNumber() {

    return data;
  }
}
