/*
 * Lists contact entries under alphabetic section headers. A row shows "name(number)" or only the
 * number, plus a header letter when its initial differs from the previous row's. buildIndex fills
 * the static indexMap and sectionTitles in the constructor and on every notifyDataSetChanged, so
 * all instances share the index of the last list built. Clicking a row opens the operation menu
 * through OperateMenuListener, and the delete icon opens a confirmation through
 * ContactDeleteListener; both listeners reach back into this adapter's fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public final class ContactsAdapter extends BaseAdapter {

	public ContactsAdapter(Context context, List<NetContectsEntry> entries) {
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.entries = entries;
		resources = context.getResources();
		whiteHistoryDal = WhiteHistoryDal.getInstance(context);
		smsHistoryDal = SmsHistoryDal.getInstance(context);
		callHistoryDal = CallHistoryDal.getInstance(context);
		helper = PhoneRegionLookup.getInstance(context);
		buildIndex(this.entries);
	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	/**
	 * Maps each initial to the index where a new run of it starts. When the same initial appears
	 * again in a later run, that later index replaces the earlier one.
	 */
	public static HashMap<String, Integer> indexMap;
	/**
	 * Sized to the entry count; a slot holds the initial only where a section starts, and null
	 * elsewhere.
	 */
	public static String[] sectionTitles;

	Context context;
	LayoutInflater inflater;

	PhoneRegionLookup helper;
	List<NetContectsEntry> entries;
	private Resources resources;

	WhiteHistoryDal whiteHistoryDal;
	SmsHistoryDal smsHistoryDal;
	CallHistoryDal callHistoryDal;
	/**
	 * The operation-menu dialog currently open; OperateMenuListener sets it and the menu item
	 * listeners dismiss it.
	 */
	FactoryDialog dialog;

	/**
	 * Reduces a name or number to one uppercase section letter. Each character above 128
	 * contributes the first letter of its first pinyin reading, and other characters are kept as
	 * they are. For "zoe" the result is "Z"; for "123" it is "1".
	 */
	private static String toPinyinInitial(String string) {
		StringBuffer pinyinBuffer = new StringBuffer();
		char[] charArray = string.toCharArray();
		OutputFormat format = new OutputFormat();
		// 设置大小写
		format.caseStyle = CaseStyle.LOWER_CASE;
		// 设置声调
		format.toneStyle = ToneStyle.WITHOUT_TONE;

		for (int i = 0; i < charArray.length; i++) {
			// Only characters above 128 go through pinyin conversion. A null or empty result drops
			// the character.
			if (charArray[i] > 128) {
				try {
					String[] temp = PinyinConverter.toPinyin(charArray[i], format);
					if (temp != null && temp.length > 0) {
						pinyinBuffer.append(temp[0].charAt(0));
					}
				} catch (BadInputException e) {
					// On a conversion error the stack trace is printed and the character is left
					// out.
					e.printStackTrace();
				}
			} else {
				pinyinBuffer.append(charArray[i]);
			}
		}
		// Non-word characters are stripped first, so "+86..." yields "8". Input with no word
		// character at all yields "#".
		String initials = pinyinBuffer.toString().replaceAll("\\W", "").trim();
		return initials.length() == 0 ? "#" : initials.substring(0, 1).toUpperCase();
	}

	/**
	 * For each entry, the label is its name, or its number when the name is null or empty. A
	 * section starts where the initial differs from the previous row's. Row 0 always starts one,
	 * because " " never equals a result of toPinyinInitial. An empty list gives an empty array and
	 * an empty map.
	 */
	private void buildIndex(List<NetContectsEntry> list) {
		indexMap = new HashMap<String, Integer>();
		sectionTitles = new String[entries.size()];

		for (int i = 0, length = list.size(); i < length; i++) {
			String name;
			String before;
			if (entries.get(i).getPhoneName() != null
					&& !entries.get(i).getPhoneName().equals("")) {
				name = entries.get(i).getPhoneName();
			} else {
				name = entries.get(i).getPhoneNum();
			}
			if ((i - 1) >= 0) {
				if (entries.get((i - 1)).getPhoneName() != null
						&& !entries.get((i - 1)).getPhoneName().equals("")) {
					before = entries.get((i - 1)).getPhoneName();
				} else {
					before = entries.get((i - 1)).getPhoneNum();
				}
			} else {
				if (entries.get(0).getPhoneName() != null
						&& !entries.get(0).getPhoneName().equals("")) {
					before = entries.get(0).getPhoneName();
				} else {
					before = entries.get(0).getPhoneNum();
				}
			}
			String word = toPinyinInitial(name);
			String beforeWord = (i - 1) >= 0 ? toPinyinInitial(before)
					: " ";
			if (!beforeWord.equals(word)) {
				indexMap.put(toPinyinInitial(name), i);
				sectionTitles[i] = toPinyinInitial(name);
			}
		}
	}

	/**
	 * Only swaps the list; the section index stays stale until notifyDataSetChanged is called.
	 */
	public final void setEntries(List<NetContectsEntry> entries) {
		this.entries = entries;
	}

	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Header visibility repeats the buildIndex comparison for this row alone, so it does not read
	 * the static fields. New click listeners are made on every bind so that they capture this
	 * row's entry and position.
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		final NetContectsEntry entry = entries.get(position);
		ContactViewHolder3 holder = null;
		if (convertView == null) {
			holder = new ContactViewHolder3(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.contacts_item, null);
			holder.alphaView = (TextView) convertView.findViewById(R.id.alpha_td);
			holder.phoneAndNameView = (TextView) convertView.findViewById(R.id.phoneAndName_tv);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_iv);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder3) convertView.getTag();
		}

		if (null != entry.getPhoneName() && !entry.getPhoneName().equals("")) {
			holder.phoneAndNameView.setText(new StringBuilder(String.valueOf(entry.getPhoneName())).append("(").append(entry.getPhoneNum()).append(")").toString());
		} else {
			holder.phoneAndNameView.setText(entry.getPhoneNum());
		}
		String word = "";
		if (entries.get(position).getPhoneName() != null
				&& !entries.get(position).getPhoneName().equals("")) {
			word = toPinyinInitial(entries.get(position).getPhoneName());
		} else {
			word = toPinyinInitial(entries.get(position).getPhoneNum());
		}
		String before;
		if ((position - 1) >= 0) {
			if (entries.get((position - 1)).getPhoneName() != null
					&& !entries.get((position - 1)).getPhoneName().equals("")) {
				before = entries.get((position - 1)).getPhoneName();
			} else {
				before = entries.get((position - 1)).getPhoneNum();
			}
		} else {
			if (entries.get(0).getPhoneName() != null
					&& !entries.get(0).getPhoneName().equals("")) {
				before = entries.get(0).getPhoneName();
			} else {
				before = entries.get(0).getPhoneNum();
			}
		}
		String beforeWord = (position - 1) >= 0 ? toPinyinInitial(before)
				: " ";
		if (!beforeWord.equals(word)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(word);
		} else {
			holder.alphaView.setVisibility(View.GONE);
		}

		holder.deleteButton.setOnClickListener(new ContactDeleteListener(this, entry, position));
		convertView.setOnClickListener(new OperateMenuListener(this, holder, entry, position));
		return convertView;
	}

	/**
	 * Rebuilds the section index before the list redraws, so headers and index match the current
	 * entries.
	 */
	@Override
	public final void notifyDataSetChanged() {
		buildIndex(entries);
		super.notifyDataSetChanged();
	}
}
