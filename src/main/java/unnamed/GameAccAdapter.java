/*
 * Feeds a list of app entries to a ListView, one row per entry with icon, shortened name and add
 * button, recycling rows through a holder kept in the view tag. Built with a null dao, as the
 * saved-games screen does, it hides the add buttons; built with one, as the add screen does, each
 * button gets a listener that marks and stores its entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.util.ArrayList;

public final class GameAccAdapter extends BaseAdapter {
	Context context;
	private ArrayList<SoftEntry> entries;
	/**
	 * May be null; null hides the add buttons, otherwise the click listener inserts through it.
	 */
	GameAccDao db;

	public GameAccAdapter(Context context, ArrayList<SoftEntry> entries,
			GameAccDao dao) {
		this.context = context;
		this.entries = entries;
		db = dao;
	}

	/**
	 * Removes from the same list object the activity holds, so the index must be valid before
	 * removal.
	 */
	public final void removeItem(int item) {
		entries.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list shows as an empty list instead of throwing.
		return entries == null ? 0 : entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.layout_gameacc_item, null);
			holder = new ViewHolder2(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.gameacc_iv_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.gameacc_tv_name);
			holder.addButton = (TextView) convertView
					.findViewById(R.id.gameacc_btn_add);
			// 移除游戏的项,不显示添加按钮
			if (db == null) {
				// Applied only when a row is first inflated; recycled rows keep it, since db does
				// not change for an adapter.
				holder.addButton.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		SoftEntry entry = entries.get(position);
		if (entry.icon != null) {
			holder.icon.setImageDrawable(entry.icon);
		}
		String name = entry.name;
		// Names of 13 or more characters become the first 11 plus an ellipsis, e.g. a 15-character
		// name shows as 11 characters and "…".
		if (name != null && name.length() >= 13) {
			name = name.substring(0, 11) + "…";
		}
		holder.name.setText(name);

		if (entry.added) {
			holder.addButton.setText("已添加");
			holder.addButton.setClickable(false);
			holder.addButton.setTextColor(Color.LTGRAY);
		} else {
			holder.addButton.setText("添加");
			holder.addButton.setTextColor(Color.WHITE);
		}
		// A new listener on every bind ties the button to the entry now in this row, so a recycled
		// row does not act on its old entry.
		holder.addButton.setOnClickListener(new AddClickListener(this,
				holder.addButton, entry));
		// Reset on every bind so a button recycled from an added row becomes clickable again for
		// an entry not yet added.
		holder.addButton.setClickable(!entry.added);
		return convertView;
	}
}
