package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 隐私短信：会话列表（每号码一行）与聊天记录共用
 */
public final class PrivacySmsListAdapter extends PrivacyRowAdapter<SmsMessage2> {
	public PrivacySmsListAdapter(Context context, List<SmsMessage2> items) {
		super(context, items, false);
	}

	public final void setMessages(List<SmsMessage2> messages) {
		this.items = messages;
		notifyDataSetChanged();
	}

	public final void updateMessages(List<SmsMessage2> messages) {
		setMessages(messages);
	}

	protected String firstLine(SmsMessage2 item) {
		return (item.type == 2 ? "我: " : (TextUtils.isEmpty(item.displayName) ? item.phoneNumber : item.displayName) + ": ") + item.body;
	}

	protected String secondLine(SmsMessage2 item) {
		return android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", item.date).toString();
	}
}
