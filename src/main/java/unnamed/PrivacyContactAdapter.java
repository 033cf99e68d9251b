package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 隐私联系人列表（按首字母分组后的 ContactEntry）
 */
public final class PrivacyContactAdapter extends PrivacyRowAdapter<ContactEntry> {
	public PrivacyContactAdapter(Context context, List<ContactEntry> items) {
		super(context, items, false);
	}

	public final void setEntries(List<ContactEntry> entries) {
		this.items = entries;
		notifyDataSetChanged();
	}

	/** 首字母为 letter 的第一行，没有时 -1 */
	public final int getPositionForLetter(char letter) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).initial.charAt(0) == letter) {
				return i;
			}
		}
		return -1;
	}

	protected String firstLine(ContactEntry item) {
		return item.contact.name;
	}

	protected String secondLine(ContactEntry item) {
		return item.contact.phone;
	}
}
