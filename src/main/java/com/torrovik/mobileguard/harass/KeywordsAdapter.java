/*
 * Binds each KeyWordEntity to a row that shows its keyword and a delete button, reusing row views
 * through a ViewHolder tag. It shares the activity's list by reference, so removing an entry here
 * also changes the activity's items. Delete asks for confirmation in a FactoryDialog. Once
 * confirmed, it removes the entry from the DAL and the list, then posts message 0 to the
 * activity's handler to redraw.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.KeyWordEntity;
import com.torrovik.mobileguard.js.R;

import java.util.List;

import unnamed.ClickThrottle;
import unnamed.FactoryDialog;

/**
 * 关键字列表适配器
 */
class KeywordsAdapter extends BaseAdapter {

	List<KeyWordEntity> mItems;
	final HarassKeyWordsActivity activity;

	public KeywordsAdapter(HarassKeyWordsActivity activity, List items) {
		this.activity = activity;
		mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift when an earlier item is removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A new row is inflated and its holder stored as its tag; a recycled row reads the holder
		// back.
		if (convertView == null) {

			convertView = activity.getLayoutInflater().inflate(R.layout.keywords_list_item, null);

			holder = new ViewHolder(activity);
			holder.keywords = (TextView) convertView.findViewById(R.id.keywords);
			holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final KeyWordEntity entity = mItems.get(position);
		holder.keywords.setText(entity.getKeyword());
		// A fresh listener is set on every bind so the captured position and entity match the
		// row's current data.
		holder.btn_delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing opens when ClickThrottle.isRapidRepeat reports a repeat tap.
				if (!ClickThrottle.isRapidRepeat()) {
					final FactoryDialog dialog = new FactoryDialog(activity);
					dialog.setTitle(R.string.cmcc_warm);
					dialog.setMsg(R.string.confirm_delete);
					dialog.mBtnOK.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							activity.mKeywordsDal.delete(entity);
							// Removes by the position captured at bind time from the shared list;
							// the handler message then redraws.
							mItems.remove(position);
							activity.mHandler.sendEmptyMessage(0);
							dialog.dismiss();
						}
					});
					dialog.mBtnCancel.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}
		});
		return convertView;
	}

	/**
	 * Only swaps the list reference; the caller must notify the adapter afterwards.
	 */
	public void setData(List<KeyWordEntity> entities) {
		this.mItems = entities;
	}
}
