package com.torrovik.taf.jce.dynamic;

/**
 * Stand-in for the vendor JCE (TAF) runtime's dynamic JceField: one decoded field and its tag.
 */
public abstract class JceField {

	private final int tag;

	JceField(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public static ZeroField createZero(int tag) {
		return new ZeroField(tag);
	}
}
