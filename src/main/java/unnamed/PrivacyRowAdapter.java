package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私空间列表的共用适配器：每行两行文字；可选的列表每行一个复选框，选中项在 selectedItems
 */
public abstract class PrivacyRowAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected List<T> items;
	public List<T> selectedItems = new ArrayList<T>();
	private final boolean selectable;

	protected PrivacyRowAdapter(Context context, List<T> items, boolean selectable) {
		this.context = context;
		this.items = items;
		this.selectable = selectable;
	}

	protected abstract String firstLine(T item);

	protected String secondLine(T item) {
		return "";
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final T item = items.get(position);
		if (selectable) {
			CheckBox box = (CheckBox) LayoutInflater.from(context).inflate(com.torrovik.mobileguard.js.R.layout.privacy_select_item, parent, false);
			box.setText(firstLine(item) + "\n" + secondLine(item));
			box.setChecked(selectedItems.contains(item));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					if (checked && !selectedItems.contains(item)) {
						selectedItems.add(item);
					} else if (!checked) {
						selectedItems.remove(item);
					}
				}
			});
			return box;
		}
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(firstLine(item));
		((TextView) row.findViewById(android.R.id.text2)).setText(secondLine(item));
		return row;
	}
}
