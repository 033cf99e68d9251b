/*
 * Binds SMS entries to checkable list rows for the report screen and tracks which entries the user
 * has ticked. The selection is kept in the static selected list, which each constructor call
 * empties and which HarassSmsReportActivity reads when the report button is pressed. Row views are
 * reused through a holder stored as the view tag. The holder, region lookup, unknown-area text and
 * list view all come from static fields of the activity, so those must be set first.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CheckableItemHolder;

class SmsAdapter extends ArrayAdapter<SmsEntry> {

	public static List<SmsEntry> selected;
	final List<SmsEntry> data;
	private final LayoutInflater inFlater;
	/**
	 * Sets the checkbox visibility at inflation, but the reported check in getView replaces that
	 * choice on every bind.
	 */
	private boolean showChecked = true;

	public SmsAdapter(Context context, int layoutResId, List<SmsEntry> data) {
		super(context, layoutResId, data);
		inFlater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		selected = new ArrayList<SmsEntry>();
	}

	public SmsAdapter(Context context, int layoutResId, List<SmsEntry> data,
			boolean notSetCheckBiox) {
		this(context, layoutResId, data);
		showChecked = notSetCheckBiox;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			HarassSmsReportActivity.holder = new CheckableItemHolder();
			convertView = inFlater.inflate(
					R.layout.activity_harass_sms_item, parent, false);

			HarassSmsReportActivity.holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_report_check);
			HarassSmsReportActivity.holder.titleView = (TextView) convertView
					.findViewById(R.id.number);
			HarassSmsReportActivity.holder.icon = (ImageView) convertView
					.findViewById(R.id.icon_already_report);
			HarassSmsReportActivity.holder.bodyView = (TextView) convertView
					.findViewById(R.id.date);
			HarassSmsReportActivity.holder.timeView = (TextView) convertView
					.findViewById(R.id.content);
			HarassSmsReportActivity.holder.checkBox
					.setVisibility(showChecked ? View.VISIBLE
							: View.GONE);

			convertView.setTag(HarassSmsReportActivity.holder);
		} else {
			HarassSmsReportActivity.holder = (CheckableItemHolder) convertView
					.getTag();
		}

		
		final SmsEntry entry = data.get(position);
		
		//取得地区
		String phoneArea = HarassSmsReportActivity.mRegionUtils
				.getRegion(entry.getAddress());
		
		// Strips the country and carrier words from the region text before the comparison below.
		// For example, a region of 广东移动 becomes 广东.
		phoneArea = phoneArea.replace("中国", "");
		phoneArea = phoneArea.replace("联通", "");
		phoneArea = phoneArea.replace("移动", "");
		phoneArea = phoneArea.replace("电信", "");

		//取并得运营商信息
		String operatorName = HarassSmsReportActivity.mRegionUtils
				.getCarrier(entry.getAddress());

		//设置电话号码后面跟着运营商信息
		if (!HarassSmsReportActivity.mUnknowArea.equals(phoneArea)) {
			HarassSmsReportActivity.holder.titleView.setText(entry.getAddress() + "("
					+ phoneArea
					+ operatorName.replace("未知", "") + ")");
		} else {
			HarassSmsReportActivity.holder.titleView.setText(entry.getAddress());
		}
		
		
		// Rows already reported, keyed as address:date, show the icon and hide the checkbox so
		// they cannot be ticked.
		if (HarassSmsReportActivity.report_detail
				.contains(entry.getAddress()+":"+entry.getDate())) {
			
			HarassSmsReportActivity.holder.icon.setVisibility(View.VISIBLE);
			HarassSmsReportActivity.holder.checkBox.setVisibility(View.INVISIBLE);
		} else {
			HarassSmsReportActivity.holder.icon.setVisibility(View.INVISIBLE);
			HarassSmsReportActivity.holder.checkBox.setVisibility(View.VISIBLE);
		}

		// The entry date is taken as epoch milliseconds and formatted as yyyy-MM-dd HH:mm into
		// bodyView, while timeView receives the message body.
		Date date = new Date(entry.getDate());
		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		HarassSmsReportActivity.holder.bodyView.setText(s.format(date));
		HarassSmsReportActivity.holder.timeView.setText(entry.getBody());
		HarassSmsReportActivity.holder.checkBox.setChecked(entry.isChecked());

		// Each bind attaches a listener for this row's entry. The tick state is stored on the
		// entry, so a recycled view shows the correct value.
		HarassSmsReportActivity.holder.checkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						entry.setChecked(!entry.isChecked());
						if (entry.isChecked()) {
							selected.add(entry);
						} else {
							selected.remove(entry);
						}
						notifyDataSetChanged();
					}
				});
		
		// Set again on every bind. Tapping a row toggles the same state as its checkbox, using the
		// entry at the tapped position.
		HarassSmsReportActivity.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView,
					int position, long id) {

				SmsEntry entry = data.get(position);
				entry.setChecked(!entry.isChecked());
				if (entry.isChecked()) {
					selected.add(entry);
				} else {
					selected.remove(entry);
				}
				notifyDataSetChanged();

			}
		});
		
		return convertView;
	}
}
