package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where 条件：按顺序保存的 "字段 = 值" 对，值以参数方式绑定
 */
public class WhereClause {
	private final List<String> names = new ArrayList<String>();
	private final List<String> values = new ArrayList<String>();

	public void add(String name, String value) {
		names.add(name);
		values.add(value);
	}

	public boolean isEmpty() {
		return names.isEmpty();
	}

	public List<String> getNames() {
		return names;
	}

	public List<String> getValues() {
		return values;
	}
}
