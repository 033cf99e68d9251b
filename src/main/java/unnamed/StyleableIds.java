/*
 * Two public constant arrays of resource ids, five in attrIds and thirteen in styleIds; any caller
 * can still write into the array contents.
 */
package unnamed;

/**
 * 资源属性 id 数组
 */
public final class StyleableIds {
    public static final int[] attrIds = {
		0x7f010000, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac
	};
    public static final int[] styleIds = {
		0x7f01005a, 0x7f0100ad, 0x7f0100ae, 0x7f0100af, 0x7f0100b0,
		0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 0x7f0100b5,
		0x7f0100b6, 0x7f0100b7, 0x7f0100b8
	};
}
