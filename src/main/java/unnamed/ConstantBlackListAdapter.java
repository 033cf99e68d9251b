package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从联系人导入隐私联系人时的选择列表；letterPositions 记各首字母第一行的位置，itemLetters 记每行的首字母
 */
public final class ConstantBlackListAdapter extends PrivacyRowAdapter<ConstantBlackListItem> {
	public static Map<String, Integer> letterPositions = new HashMap<String, Integer>();
	public static String[] itemLetters = new String[0];

	public ConstantBlackListAdapter(Context context, List<ConstantBlackListItem> items) {
		super(context, items, true);
		letterPositions = new HashMap<String, Integer>();
		itemLetters = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			String name = items.get(i).number;
			String letter = name == null || name.length() == 0 ? "#" : name.substring(0, 1).toUpperCase();
			itemLetters[i] = letter.matches("[A-Z]") ? letter : "#";
			if (!letterPositions.containsKey(itemLetters[i])) {
				letterPositions.put(itemLetters[i], i);
			}
		}
	}

	// number 存的是联系人名称，label 存的是号码（ContactLoader）
	protected String firstLine(ConstantBlackListItem item) {
		return item.number;
	}

	protected String secondLine(ConstantBlackListItem item) {
		return item.label;
	}
}
