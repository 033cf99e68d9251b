package com.torrovik.taf.jce.dynamic;

/**
 * Stand-in for the vendor JCE (TAF) runtime's dynamic NumberField: a numeric field whose value
 * converts like a java.lang.Number.
 */
public abstract class NumberField extends JceField {

	NumberField(int tag) {
		super(tag);
	}

	public abstract Number getNumber();

	public byte byteValue() {
		return getNumber().byteValue();
	}

	public short shortValue() {
		return getNumber().shortValue();
	}

	public int intValue() {
		return getNumber().intValue();
	}

	public long longValue() {
		return getNumber().longValue();
	}

	public float floatValue() {
		return getNumber().floatValue();
	}

	public double doubleValue() {
		return getNumber().doubleValue();
	}
}
