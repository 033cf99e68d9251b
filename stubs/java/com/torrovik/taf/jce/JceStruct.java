package com.torrovik.taf.jce;

import java.io.Serializable;

/**
 * Stand-in for the vendor JCE (TAF) runtime's JceStruct: the base of every generated wire struct
 * (torrovik.*). A struct writes its fields with tags into a JceOutputStream and reads them back
 * from a JceInputStream.
 */
public abstract class JceStruct implements Serializable, Cloneable {

	public static final byte BYTE = 0;
	public static final byte SHORT = 1;
	public static final byte INT = 2;
	public static final byte LONG = 3;
	public static final byte FLOAT = 4;
	public static final byte DOUBLE = 5;
	public static final byte STRING1 = 6;
	public static final byte STRING4 = 7;
	public static final byte MAP = 8;
	public static final byte LIST = 9;
	public static final byte STRUCT_BEGIN = 10;
	public static final byte STRUCT_END = 11;
	public static final byte ZERO_TAG = 12;
	public static final byte SIMPLE_LIST = 13;

	public abstract void writeTo(JceOutputStream _os);

	public abstract void readFrom(JceInputStream _is);

	public void display(StringBuilder sb, int level) {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}
}
