/*
 * Holds two fixed public arrays of integer ids, named as style attributes and style ids, with
 * nothing computed at run time.
 */
package unnamed;

public final class StyleIds {
	public static final int[] styleAttrs = new int[]{ 0x7f010000, 0x7f0100a9,
			0x7f0100aa, 0x7f0100ab, 0x7f0100ac };
	public static final int[] styleIds = new int[]{ 0x7f01005a, 0x7f0100ad,
			0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2,
			0x7f0100b3, 0x7f0100b4, 0x7f0100b5, 0x7f0100b6, 0x7f0100b7,
			0x7f0100b8 };
}
