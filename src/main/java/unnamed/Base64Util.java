/*
 * Converts bytes to standard Base64 text and back. The text uses '=' padding and a '\n' after
 * every 76 characters. encode turns each three-byte group into four alphabet entries and pads a
 * short tail. decode skips whitespace, counts the trailing '=' signs and rebuilds bytes from 6-bit
 * values held in an int accumulator.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Base64工具类
 * 
 */
public final class Base64Util {

	/** 字节系列 */
	private static final byte[ ] alphabet = {(byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G',
			(byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P', (byte)'Q',
			(byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z',
			(byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i',
			(byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p', (byte)'q', (byte)'r',
			(byte)'s', (byte)'t', (byte)'u', (byte)'v', (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0',
			(byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9',
			(byte)'+', (byte)'/' };

	/**
	 * Base64编码
	 * 
	 * @param data
	 *            二进制数据
	 * @param charset
	 *            字符编码
	 * @return Base64编码的字符串
	 */
	public static String encode(final byte[ ] data, final String charset) throws UnsupportedEncodingException {
		// 编码后字节数组的长度
		int len = (data.length * 4) / 3;
		// 编码后字节数组的总长度，包括换行符
		byte[ ] out = new byte[len + (len / 76 + 3)];
		// Complete three-byte groups end at blocksize, and the bytes after it go to the switch
		// below; e.g. 5 bytes give blocksize 3 and leave two for the tail.
		int blocksize = data.length - (data.length % 3);
		int lines = 0;
		int opos = 0;
		int pos = 0;
		while (pos < blocksize) {
			out[opos + 0] = alphabet[((data[pos + 0] & 0xFF) >> 2)];
			out[opos + 1] = alphabet[(((data[pos + 0] & 0x03) << 4) | ((data[pos + 1] & 0xFF) >> 4))];
			out[opos + 2] = alphabet[(((data[pos + 1] & 0x0F) << 2) | ((data[pos + 2] & 0xFF) >> 6))];
			out[opos + 3] = alphabet[(data[pos + 2] & 0x3F)];
			pos += 3;
			opos += 4;
			// 每76个字符插入一个换行符
			if ((opos - lines) % 76 == 0 && opos != 0) {
				out[opos] = '\n';
				opos++;
				lines++;
			}
		}
		// Example: the single byte 0x4D gives indexes 19 and 16, so the text is "TQ==".
		switch (data.length % 3) {
		case 1:
			out[opos + 0] = alphabet[((data[blocksize] & 0xFF) >> 2)];
			out[opos + 1] = alphabet[((data[blocksize] & 0x03) << 4)];
			out[opos + 2] = '=';
			out[opos + 3] = '=';
			opos += 4;
			break;
		case 2:
			out[opos + 0] = alphabet[((data[blocksize] & 0xFF) >> 2)];
			out[opos + 1] = alphabet[(((data[blocksize] & 0x03) << 4) | ((data[blocksize + 1] & 0xFF) >> 4))];
			out[opos + 2] = alphabet[((data[blocksize + 1] & 0x0F) << 2)];
			out[opos + 3] = '=';
			opos += 4;
			break;
		default:
			break;
		}
		return new String(out, 0, opos, charset);
	}

	/**
	 * Base64解码
	 * 
	 * @param data
	 *            编码后的Base64字符串
	 * @return 解码后得到的二进制数据
	 */
	public static byte[ ] decode(final byte[ ] data) {
		int len = data.length;
		// This counts whitespace and '=' too, so it is an upper bound; input under four bytes
		// yields an empty array.
		int outLen = (len / 4) * 3;
		if (outLen == 0) {
			return new byte[0];
		}
		byte[ ] out = new byte[outLen];
		int padSize = 0;
		// 跳过末尾的空白字符，统计 '=' 填充个数
		while (true) {
			// Scans back from the end, dropping whitespace and counting each '=', until it reaches
			// the last data character.
			byte b = data[len - 1];
			if (b != '\n' && b != '\r' && b != ' ' && b != '\t') {
				if (b != '=') {
					break;
				}
				padSize++;
			}
			len--;
		}
		int bits = 0;
		int count = 0;
		int oLen = 0;
		for (int i = 0; i < len; i++) {
			int b4 = data[i];
			if (b4 == '\n' || b4 == '\r' || b4 == ' ' || b4 == '\t') {
				continue;
			}
			// 'a' becomes 97 - 0x47 = 26. Any byte outside the alphabet, even an '=' before the
			// end, makes decode return null.
			if (b4 >= 'A' && b4 <= 'Z') {
				b4 -= 0x41;
			}
			else if (b4 >= 'a' && b4 <= 'z') {
				b4 -= 0x47;
			}
			else if (b4 >= '0' && b4 <= '9') {
				b4 += 0x04;
			}
			else if (b4 == '+') {
				b4 = 0x3E;
			}
			else if (b4 == '/') {
				b4 = 0x3F;
			}
			else {
				return null;
			}

			bits = bits << 6 | (byte)b4;
			if (count % 4 == 3) {
				out[oLen++] = (byte)((bits & 0xFF0000) >> 16);
				out[oLen++] = (byte)((bits & 0xFF00) >> 8);
				out[oLen++] = (byte)(bits & 0xFF);
			}
			count++;
		}
		if (padSize > 0) {
			// With padSize 2, 12 bits remain and are shifted by 12 to form one byte. With padSize
			// 1, 18 bits remain and are shifted by 6 to form two. For "TQ==", (19<<6|16)<<12 =
			// 0x4D0000, which gives the byte 0x4D.
			int padded = bits << padSize * 6;
			out[oLen++] = (byte)((padded & 0xFF0000) >> 16);
			if (padSize == 1) {
				out[oLen++] = (byte)((padded & 0xFF00) >> 8);
			}
		}
		// Trims away the space that outLen reserved for whitespace and padding.
		byte outTemp[ ] = new byte[oLen];
		System.arraycopy(out, 0, outTemp, 0, oLen);
		return outTemp;
	}
}
