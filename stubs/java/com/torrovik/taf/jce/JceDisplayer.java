package com.torrovik.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the vendor JCE (TAF) runtime's JceDisplayer: writes a struct's fields as indented
 * "name: value" lines into a StringBuilder, nesting maps, lists and structs one level deeper.
 */
public class JceDisplayer {

	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	private void name(String fieldName) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}
		if (fieldName != null) {
			sb.append(fieldName).append(": ");
		}
	}

	public JceDisplayer display(Object o, String fieldName) {
		name(fieldName);
		if (o instanceof Map) {
			Map<?, ?> m = (Map<?, ?>) o;
			sb.append(m.size()).append(", {\n");
			JceDisplayer inner = new JceDisplayer(sb, level + 1);
			for (Map.Entry<?, ?> e : m.entrySet()) {
				inner.display(e.getKey(), null);
				inner.display(e.getValue(), null);
			}
			name(null);
			sb.append("}\n");
		} else if (o instanceof Collection) {
			Collection<?> l = (Collection<?>) o;
			sb.append(l.size()).append(", [\n");
			JceDisplayer inner = new JceDisplayer(sb, level + 1);
			for (Object e : l) {
				inner.display(e, null);
			}
			name(null);
			sb.append("]\n");
		} else if (o instanceof JceStruct) {
			sb.append("{\n");
			((JceStruct) o).display(sb, level + 1);
			name(null);
			sb.append("}\n");
		} else {
			sb.append(o).append('\n');
		}
		return this;
	}
}
