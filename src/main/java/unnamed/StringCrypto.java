package unnamed;

/**
 * encrypt(s, charset) is ResponseCodec.encode under another name.
 */
public class StringCrypto extends ResponseCodec {

	public static String encrypt(String text, String charset) {
		return encode(text, charset);
	}
}
