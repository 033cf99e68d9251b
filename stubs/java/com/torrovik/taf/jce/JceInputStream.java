package com.torrovik.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the vendor JCE (TAF) runtime's JceInputStream: reads what JceOutputStream wrote.
 * A read looks for its tag among the fields that follow (skipping lower tags), returns the
 * caller's default when the tag is absent and fails when a required tag is absent. For maps,
 * lists and structs the caller passes a sample whose entries tell the element types.
 */
public class JceInputStream {

	private final ByteBuffer bs;
	private int headType;
	private int headTag;

	public JceInputStream(byte[] data) {
		bs = ByteBuffer.wrap(data);
	}

	// Reads the head at the current position; returns its length in bytes.
	private int peekHead() {
		int pos = bs.position();
		int b = bs.get(pos) & 0xFF;
		headType = b & 0x0F;
		headTag = b >> 4;
		if (headTag == 15) {
			headTag = bs.get(pos + 1) & 0xFF;
			return 2;
		}
		return 1;
	}

	private void readHead() {
		bs.position(bs.position() + peekHead());
	}

	private boolean skipToTag(int tag) {
		while (bs.hasRemaining()) {
			int len = peekHead();
			if (headType == JceStruct.STRUCT_END || tag < headTag) {
				return false;
			}
			if (tag == headTag) {
				bs.position(bs.position() + len);
				return true;
			}
			bs.position(bs.position() + len);
			skipField(headType);
		}
		return false;
	}

	private void skipToStructEnd() {
		do {
			readHead();
			skipField(headType);
		} while (headType != JceStruct.STRUCT_END);
	}

	private void skipField(int type) {
		switch (type) {
		case JceStruct.BYTE: bs.position(bs.position() + 1); break;
		case JceStruct.SHORT: bs.position(bs.position() + 2); break;
		case JceStruct.INT: case JceStruct.FLOAT: bs.position(bs.position() + 4); break;
		case JceStruct.LONG: case JceStruct.DOUBLE: bs.position(bs.position() + 8); break;
		case JceStruct.STRING1: bs.position(bs.position() + (bs.get() & 0xFF)); break;
		case JceStruct.STRING4: bs.position(bs.position() + bs.getInt()); break;
		case JceStruct.MAP: {
			int n = read(0, 0, true);
			for (int i = 0; i < n * 2; i++) {
				readHead();
				skipField(headType);
			}
			break;
		}
		case JceStruct.LIST: {
			int n = read(0, 0, true);
			for (int i = 0; i < n; i++) {
				readHead();
				skipField(headType);
			}
			break;
		}
		case JceStruct.SIMPLE_LIST: {
			readHead();
			bs.position(bs.position() + read(0, 0, true));
			break;
		}
		case JceStruct.STRUCT_BEGIN: skipToStructEnd(); break;
		case JceStruct.STRUCT_END: case JceStruct.ZERO_TAG: break;
		default: throw new IllegalStateException("jce: bad type " + type);
		}
	}

	private static IllegalStateException missing(int tag) {
		return new IllegalStateException("jce: required tag " + tag + " not found");
	}

	public long read(long n, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return n;
		}
		switch (headType) {
		case JceStruct.ZERO_TAG: return 0;
		case JceStruct.BYTE: return bs.get();
		case JceStruct.SHORT: return bs.getShort();
		case JceStruct.INT: return bs.getInt();
		case JceStruct.LONG: return bs.getLong();
		default: throw new IllegalStateException("jce: type " + headType + " is not a number, tag " + tag);
		}
	}

	public int read(int n, int tag, boolean required) {
		return (int) read((long) n, tag, required);
	}

	public short read(short n, int tag, boolean required) {
		return (short) read((long) n, tag, required);
	}

	public byte read(byte n, int tag, boolean required) {
		return (byte) read((long) n, tag, required);
	}

	public boolean read(boolean b, int tag, boolean required) {
		return read(b ? 1L : 0L, tag, required) != 0;
	}

	public double read(double n, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return n;
		}
		switch (headType) {
		case JceStruct.ZERO_TAG: return 0;
		case JceStruct.FLOAT: return bs.getFloat();
		case JceStruct.DOUBLE: return bs.getDouble();
		default: throw new IllegalStateException("jce: type " + headType + " is not a real, tag " + tag);
		}
	}

	public float read(float n, int tag, boolean required) {
		return (float) read((double) n, tag, required);
	}

	public String readString(int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return null;
		}
		int len;
		if (headType == JceStruct.STRING1) {
			len = bs.get() & 0xFF;
		} else if (headType == JceStruct.STRING4) {
			len = bs.getInt();
		} else {
			throw new IllegalStateException("jce: type " + headType + " is not a string, tag " + tag);
		}
		byte[] b = new byte[len];
		bs.get(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public String read(String s, int tag, boolean required) {
		String r = readString(tag, required);
		return r == null ? s : r;
	}

	public byte[] read(byte[] b, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return b;
		}
		readHead();
		byte[] r = new byte[read(0, 0, true)];
		bs.get(r);
		return r;
	}

	public JceStruct read(JceStruct sample, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return null;
		}
		JceStruct s;
		try {
			s = sample.getClass().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("jce: can not create " + sample.getClass().getName(), e);
		}
		s.readFrom(this);
		skipToStructEnd();
		return s;
	}

	public <K, V> HashMap<K, V> readMap(Map<K, V> sample, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return null;
		}
		Map.Entry<K, V> e = sample.entrySet().iterator().next();
		HashMap<K, V> m = new HashMap<K, V>();
		int n = read(0, 0, true);
		for (int i = 0; i < n; i++) {
			K k = (K) read((Object) e.getKey(), 0, true);
			V v = (V) read((Object) e.getValue(), 1, true);
			m.put(k, v);
		}
		return m;
	}

	public <T> ArrayList<T> readList(List<T> sample, int tag, boolean required) {
		if (!skipToTag(tag)) {
			if (required) {
				throw missing(tag);
			}
			return null;
		}
		ArrayList<T> l = new ArrayList<T>();
		int n = read(0, 0, true);
		for (int i = 0; i < n; i++) {
			l.add((T) read((Object) sample.get(0), 0, true));
		}
		return l;
	}

	// The sample's type chooses the decoder; an absent optional tag gives null for maps,
	// lists and structs and the sample itself otherwise.
	public Object read(Object sample, int tag, boolean required) {
		if (sample instanceof Byte) {
			return read(((Byte) sample).byteValue(), tag, required);
		} else if (sample instanceof Boolean) {
			return read(((Boolean) sample).booleanValue(), tag, required);
		} else if (sample instanceof Short) {
			return read(((Short) sample).shortValue(), tag, required);
		} else if (sample instanceof Integer) {
			return read(((Integer) sample).intValue(), tag, required);
		} else if (sample instanceof Long) {
			return read(((Long) sample).longValue(), tag, required);
		} else if (sample instanceof Float) {
			return read(((Float) sample).floatValue(), tag, required);
		} else if (sample instanceof Double) {
			return read(((Double) sample).doubleValue(), tag, required);
		} else if (sample instanceof String) {
			return read((String) sample, tag, required);
		} else if (sample instanceof Map) {
			return readMap((Map<?, ?>) sample, tag, required);
		} else if (sample instanceof List) {
			return readList((List<?>) sample, tag, required);
		} else if (sample instanceof JceStruct) {
			return read((JceStruct) sample, tag, required);
		} else if (sample instanceof byte[]) {
			return read((byte[]) sample, tag, required);
		}
		throw new IllegalArgumentException("jce: can not read " + (sample == null ? "null" : sample.getClass().getName()));
	}
}
