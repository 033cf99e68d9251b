/*
 * A numeric field with no stored value: getNumber and every primitive accessor return 0, so only
 * the tag tells instances apart.
 */
package com.torrovik.taf.jce.dynamic;

public final class ZeroField extends NumberField {

  ZeroField(int tag) {

    super(tag);
  }

  @Override
  public final byte byteValue() {

    return 0;
  }

  @Override
  public final double doubleValue() {

    return 0;
  }

  @Override
  public final float floatValue() {

    return 0;
  }

  /**
   * The literal 0 is boxed as an Integer.
   */
  @Override
  public final Number getNumber() {

    return 0;
  }

  @Override
  public final int intValue() {

    return 0;
  }

  @Override
  public final long longValue() {

    return 0;
  }

  @Override
  public final short shortValue() {

    return 0;
  }
}
