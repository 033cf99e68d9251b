package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * 云端报文编解码：请求以 encode 编码后放入 jsonStringAndroid，应答以 decode 还原。
 * Base64 of the text in the given charset; deterministic, so it also serves as the password digest.
 */
public class ResponseCodec {

	public static String encode(String text, String charset) {
		if (text == null) {
			return null;
		}
		try {
			return Base64.getEncoder().encodeToString(text.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String decode(String text, String charset) {
		if (text == null) {
			return null;
		}
		try {
			return new String(Base64.getMimeDecoder().decode(text.trim()), charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String decode(String text) {
		return decode(text, "utf-8");
	}

	public static String decodeResponse(String text) {
		return decode(text);
	}

	public static String process(String text) {
		return decode(text);
	}

	public static String saveResponse(String text) {
		return decode(text);
	}
}
