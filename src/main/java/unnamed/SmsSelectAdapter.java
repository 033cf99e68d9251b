package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 从短信导入隐私联系人时的发件人选择列表
 */
public final class SmsSelectAdapter extends PrivacyRowAdapter<SmsRecord> {
	public SmsSelectAdapter(Context context, List<SmsRecord> items) {
		super(context, items, true);
	}

	protected String firstLine(SmsRecord item) {
		return item.name;
	}

	protected String secondLine(SmsRecord item) {
		return android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", item.date).toString();
	}
}
