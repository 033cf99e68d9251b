/*
 * Converts gestures on a 3x3 grid to and from a compact string with one byte per point, and maps
 * them to keypad numbers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PatternCodec {
	private static final AtomicBoolean enabled = new AtomicBoolean(false);

	public static long timeout = 30000; // 30s

	public static String encode(List<GesturePoint> pattern) {
		if (pattern != null) {
			int size = pattern.size();
			byte[] bytes = new byte[size];
			for (int i = 0; i < size; i++) {
				GesturePoint p = pattern.get(i);
				// Each point becomes row*3+column, from 0 to 8; e.g. row 1, column 2 gives 5. A
				// null pattern encodes to an empty string.
				bytes[i] = (byte) (p.getRow() * 3 + p.getColumn());
			}
			return new String(bytes);
		}
		return "";
	}

	/**
	 * Reverses encode: byte 5 gives row 5/3 = 1 and column 5%3 = 2. An empty string gives an empty
	 * list, and the argument must not be null.
	 */
	public static List<GesturePoint> decode(String pattern) {
		List<GesturePoint> result = new ArrayList<GesturePoint>();
		for (byte b : pattern.getBytes()) {
			result.add(GesturePoint.of(b / 3, b % 3));
		}
		return result;
	}

	/**
	 * Maps each point of the 3x3 grid to its keypad number (1-9).
	 */
	public static List<Integer> toPositionNumbers(List<GesturePoint> pattern) {
		List<Integer> result = new ArrayList<Integer>();
		// A point outside rows and columns 0 to 2 matches no branch and is dropped, so the result
		// can be shorter than the input; (2,0) gives 7.
		for (int i = 0; i < pattern.size(); i++) {
			if (pattern.get(i).getRow() == 0 && pattern.get(i).getColumn() == 0)
				result.add(1);
			if (pattern.get(i).getRow() == 0 && pattern.get(i).getColumn() == 1)
				result.add(2);
			if (pattern.get(i).getRow() == 0 && pattern.get(i).getColumn() == 2)
				result.add(3);
			if (pattern.get(i).getRow() == 1 && pattern.get(i).getColumn() == 0)
				result.add(4);
			if (pattern.get(i).getRow() == 1 && pattern.get(i).getColumn() == 1)
				result.add(5);
			if (pattern.get(i).getRow() == 1 && pattern.get(i).getColumn() == 2)
				result.add(6);
			if (pattern.get(i).getRow() == 2 && pattern.get(i).getColumn() == 0)
				result.add(7);
			if (pattern.get(i).getRow() == 2 && pattern.get(i).getColumn() == 1)
				result.add(8);
			if (pattern.get(i).getRow() == 2 && pattern.get(i).getColumn() == 2)
				result.add(9);
		}
		return result;
	}
}
