/*
 * Lists contacts as checkable rows grouped under first-letter headers and tracks the selection in
 * checkedContacts. toAlpha reduces a name to one uppercase letter, using pinyin readings for
 * characters above 128 and "#" when nothing usable remains. Each constructor runs buildAlphaIndex,
 * which writes the static alphaIndex and alphaLabels. All instances share these, so the most
 * recently constructed adapter's contacts define them. getView draws a header only where a row's
 * letter differs from the row before, and a row tap toggles the contact through
 * ContactClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactAdapter extends ArrayAdapter {
	
	private final LayoutInflater inflater;
	
	private final List<ContactsEntry> contacts;
	
    public List<ContactsEntry> checkedContacts;
    
	private boolean checkVisible = true;
    
	public static HashMap<String, Integer> alphaIndex = null;
	public static String[] alphaLabels = null;
	
	public ContactAdapter(Context context, final List<ContactsEntry> contacts) {
		super(context, R.layout.listitem_phonemanager_contact_list, contacts);
		this.checkVisible = true;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.contacts = contacts;
		this.checkedContacts = new ArrayList<ContactsEntry>();
		this.buildAlphaIndex(this.contacts);
	}

	
    /**
     * Checks each contact whose code is in checkedCodes and adds it to checkedContacts; a null
     * list checks none. checkVisible is not assigned here, so it keeps its default of true.
     */
    public ContactAdapter(Context context, final List<ContactsEntry> contacts, final List<String> checkedCodes) {
		super(context, R.layout.listitem_phonemanager_contact_list, contacts);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contacts = contacts;
		this.checkedContacts = new ArrayList<ContactsEntry>();
		if (checkedCodes != null) {
			for (ContactsEntry contact : contacts) {
				if (checkedCodes.contains(contact.getCode())) {
					this.checkedContacts.add(contact);
					contact.setChecked(true);
				}
			}
		}
		this.buildAlphaIndex(this.contacts);
	}
	
	// 取名字的首字母（汉字取拼音首字母），大写
	private static String toAlpha(String str) {
		StringBuffer sb = new StringBuffer();
		char[] cs = str.toCharArray();
		OutputFormat format = new OutputFormat();

		format.caseStyle = CaseStyle.LOWER_CASE;
		format.toneStyle = ToneStyle.WITHOUT_TONE;
		
		for (int i = 0; i < cs.length; i++) {
			// Characters above 128 add the first letter of their first pinyin reading; no reading
			// adds nothing.
			if (cs[i] > 128)
				try {
					String[] chars = PinyinConverter.toPinyin(cs[i], format);
					if (chars != null && chars.length > 0)
						sb.append(chars[0].charAt(0));
				} catch (BadInputException e) {
					e.printStackTrace();
				}
			else
				sb.append(cs[i]);
		}

		// \W drops every character other than letters, digits and underscore. So " bob" gives "B",
		// "9x" gives "9", and "!?" leaves nothing and returns "#"; the result is never a space.
		String result = sb.toString().replaceAll("\\W", "").trim();
		if (result.length() == 0)
			return "#";
		result = result.substring(0, 1);
		return result.toUpperCase();
	}
	
	// 记录每个首字母第一次出现的位置
    private void buildAlphaIndex(List<ContactsEntry> c) {
		alphaIndex = new HashMap<String, Integer>();
		String currentAlpha = null;
		String previewAlpha = " ";
		alphaLabels = new String[this.contacts.size()];
		
		for (int i = 0; i < c.size(); i++) {
			currentAlpha = toAlpha(this.contacts.get(i).getName());
			previewAlpha = (i - 1) >= 0 ? toAlpha(this.contacts.get(i - 1).getName()) : " ";
			if (previewAlpha.equals(currentAlpha))
				continue;
			String name = toAlpha(this.contacts.get(i).getName());
			alphaIndex.put(name, i);
			alphaLabels[i] = name;
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View rootView = convertView;
		ContactViewHolder2 holder;
		if (rootView == null) {
			holder = new ContactViewHolder2();
			rootView = inflater.inflate(R.layout.listitem_phonemanager_contact_list, parent, false);
			holder.checkBox = (CheckBox)rootView.findViewById(R.id.check);
			holder.alpha = (TextView) rootView.findViewById(R.id.alpha);
			holder.name = (TextView)rootView.findViewById(R.id.name);
			holder.code = (TextView)rootView.findViewById(R.id.code);
			holder.checkBox.setVisibility(this.checkVisible?View.VISIBLE:View.GONE);
			rootView.setTag(holder);
		} else {
			holder = (ContactViewHolder2) rootView.getTag();
		}
		ContactsEntry entry = contacts.get(position);
		holder.name.setText(entry.getName());
		holder.code.setText(entry.getCode());
		holder.checkBox.setChecked(entry.isChecked());
		// Row 0 is compared with " ", which toAlpha never returns, so the first row always shows
		// its header. Later rows show one only where the letter changes, the same rule
		// buildAlphaIndex uses.
		String currentStr = toAlpha(contacts.get(position).getName());
		String previewStr = (position - 1) >= 0 ? toAlpha(contacts.get(position - 1).getName()) : " ";
		if (!previewStr.equals(currentStr)) {
			holder.alpha.setVisibility(View.VISIBLE);
			holder.alpha.setText(currentStr);
		} else {
			holder.alpha.setVisibility(View.GONE);
		}
		rootView.setOnClickListener(new ContactClickListener(this, entry));		
		return rootView;
	}	
	
}
