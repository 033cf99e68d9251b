/*
 * Wraps an array of child fields under one tag. get() hands out the backing array itself, so
 * writes through it, or through set(i, item), change this list in place.
 */
package com.torrovik.taf.jce.dynamic;

public final class ListField extends JceField {

  private JceField[] data;

  ListField(JceField[] data, int tag) {

    super(tag);
    this.data = data;
  }

  public final JceField get(int i) {

    return data[i];
  }

  public final JceField[] get() {

    return data;
  }

  public final void set(int i, JceField item) {

    data[i] = item;
  }

  public final void set(JceField[] data) {

    this.data = data;
  }

  public final int size() {

    return data.length;
  }
}
