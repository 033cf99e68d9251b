package unnamed;

import android.content.Context;
import android.provider.CallLog;

import java.util.List;

/**
 * 一个隐私号码的通话明细
 */
public final class CallDetailAdapter extends PrivacyRowAdapter<CallRecord> {
	public CallDetailAdapter(Context context, List<CallRecord> items) {
		super(context, items, false);
	}

	protected String firstLine(CallRecord item) {
		return item.type == CallLog.Calls.MISSED_TYPE ? "未接来电" : item.type == CallLog.Calls.OUTGOING_TYPE ? "呼出" : "呼入";
	}

	protected String secondLine(CallRecord item) {
		return android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", item.date).toString() + "  " + item.duration + "秒";
	}
}
