package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 隐私通话列表：每个隐私联系人最近的一条通话
 */
public final class PhoneRecordAdapter extends PrivacyRowAdapter<CallRecord> {
	public PhoneRecordAdapter(Context context, List<CallRecord> items) {
		super(context, items, false);
	}

	protected String firstLine(CallRecord item) {
		return item.name;
	}

	protected String secondLine(CallRecord item) {
		return item.number + "  " + android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", item.date).toString();
	}
}
