package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 从通话记录导入隐私联系人时的号码选择列表
 */
public final class CallBlackListAdapter extends PrivacyRowAdapter<CallBlackListItem> {
	public CallBlackListAdapter(Context context, List<CallBlackListItem> items) {
		super(context, items, true);
	}

	protected String firstLine(CallBlackListItem item) {
		return item.displayName;
	}

	protected String secondLine(CallBlackListItem item) {
		return item.phoneNumber + "  " + android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", item.time).toString();
	}
}
