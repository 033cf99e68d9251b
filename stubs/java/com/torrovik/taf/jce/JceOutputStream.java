package com.torrovik.taf.jce;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the vendor JCE (TAF) runtime's JceOutputStream: a tag-length-value writer. Each
 * field is a head (tag in the high 4 bits, type in the low 4; tags of 15 and more take one extra
 * byte) followed by its value, big-endian; numbers take the smallest type that holds them and 0
 * is a bare ZERO_TAG head.
 */
public class JceOutputStream {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	public void writeHead(byte type, int tag) {
		if (tag < 15) {
			out.write((tag << 4) | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void writeBytes(long v, int n) {
		for (int i = n - 1; i >= 0; i--) {
			out.write((int) (v >> (8 * i)));
		}
	}

	public void write(boolean b, int tag) {
		write((byte) (b ? 1 : 0), tag);
	}

	public void write(byte b, int tag) {
		if (b == 0) {
			writeHead(JceStruct.ZERO_TAG, tag);
		} else {
			writeHead(JceStruct.BYTE, tag);
			out.write(b);
		}
	}

	public void write(short n, int tag) {
		if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
			write((byte) n, tag);
		} else {
			writeHead(JceStruct.SHORT, tag);
			writeBytes(n, 2);
		}
	}

	public void write(int n, int tag) {
		if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
			write((short) n, tag);
		} else {
			writeHead(JceStruct.INT, tag);
			writeBytes(n, 4);
		}
	}

	public void write(long n, int tag) {
		if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
			write((int) n, tag);
		} else {
			writeHead(JceStruct.LONG, tag);
			writeBytes(n, 8);
		}
	}

	public void write(float n, int tag) {
		writeHead(JceStruct.FLOAT, tag);
		writeBytes(Float.floatToIntBits(n), 4);
	}

	public void write(double n, int tag) {
		writeHead(JceStruct.DOUBLE, tag);
		writeBytes(Double.doubleToLongBits(n), 8);
	}

	public void write(String s, int tag) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		if (b.length > 255) {
			writeHead(JceStruct.STRING4, tag);
			writeBytes(b.length, 4);
		} else {
			writeHead(JceStruct.STRING1, tag);
			out.write(b.length);
		}
		out.write(b, 0, b.length);
	}

	public void write(byte[] b, int tag) {
		writeHead(JceStruct.SIMPLE_LIST, tag);
		writeHead(JceStruct.BYTE, 0);
		write(b.length, 0);
		out.write(b, 0, b.length);
	}

	public <K, V> void write(Map<K, V> m, int tag) {
		writeHead(JceStruct.MAP, tag);
		write(m == null ? 0 : m.size(), 0);
		if (m != null) {
			for (Map.Entry<K, V> e : m.entrySet()) {
				write(e.getKey(), 0);
				write(e.getValue(), 1);
			}
		}
	}

	public <T> void write(Collection<T> l, int tag) {
		writeHead(JceStruct.LIST, tag);
		write(l == null ? 0 : l.size(), 0);
		if (l != null) {
			for (T o : l) {
				write(o, 0);
			}
		}
	}

	public void write(JceStruct s, int tag) {
		writeHead(JceStruct.STRUCT_BEGIN, tag);
		s.writeTo(this);
		writeHead(JceStruct.STRUCT_END, 0);
	}

	public void write(Object o, int tag) {
		if (o instanceof Byte) {
			write(((Byte) o).byteValue(), tag);
		} else if (o instanceof Boolean) {
			write(((Boolean) o).booleanValue(), tag);
		} else if (o instanceof Short) {
			write(((Short) o).shortValue(), tag);
		} else if (o instanceof Integer) {
			write(((Integer) o).intValue(), tag);
		} else if (o instanceof Long) {
			write(((Long) o).longValue(), tag);
		} else if (o instanceof Float) {
			write(((Float) o).floatValue(), tag);
		} else if (o instanceof Double) {
			write(((Double) o).doubleValue(), tag);
		} else if (o instanceof String) {
			write((String) o, tag);
		} else if (o instanceof Map) {
			write((Map<?, ?>) o, tag);
		} else if (o instanceof Collection) {
			write((Collection<?>) o, tag);
		} else if (o instanceof JceStruct) {
			write((JceStruct) o, tag);
		} else if (o instanceof byte[]) {
			write((byte[]) o, tag);
		} else if (o != null && o.getClass().isArray()) {
			writeHead(JceStruct.LIST, tag);
			int n = Array.getLength(o);
			write(n, 0);
			for (int i = 0; i < n; i++) {
				write(Array.get(o, i), 0);
			}
		} else {
			throw new IllegalArgumentException("jce: can not write " + (o == null ? "null" : o.getClass().getName()));
		}
	}
}
