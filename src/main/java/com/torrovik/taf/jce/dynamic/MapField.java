/*
 * Stores a map as two parallel arrays, where keys[i] pairs with values[i]. Lookups go by position
 * rather than by key, and the array getters return the backing arrays themselves.
 */
package com.torrovik.taf.jce.dynamic;

public final class MapField extends JceField {

  private JceField[] keys;
  private JceField[] values;

  MapField(JceField[] keys, JceField[] values, int tag) {

    super(tag);
    this.keys = keys;
    this.values = values;
  }

  public final JceField getKey(int i) {

    return keys[i];
  }

  public final JceField[] getKeys() {

    return keys;
  }

  public final JceField getValue(int i) {

    return values[i];
  }

  public final JceField[] getValues() {

    return values;
  }

  public final void setKey(int i, JceField key) {

    keys[i] = key;
  }

  public final void setValue(int i, JceField value) {

    values[i] = value;
  }

  public final int size() {

    // The size comes from keys alone, so both arrays are expected to have the same length.
    return keys.length;
  }
}
