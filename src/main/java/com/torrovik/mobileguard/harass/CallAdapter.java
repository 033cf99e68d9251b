/*
 * Binds call-history entries to list rows that show the number, the call time and a remark flag.
 * Each row reuses its views through a holder kept in the view's tag, and every bind looks the
 * number up in the remark store. A remarked number gets its label added in brackets and a visible
 * flag. The labels come from the fragment's static resources, so that fragment's onActivityCreated
 * must have run before any row is drawn.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class CallAdapter extends ArrayAdapter {
	private final LayoutInflater inFlater;
	/**
	 * The list that rows are read from. The superclass keeps the list passed to its constructor,
	 * so getCount still follows that list after setData.
	 */
	private List<CallHistoryEntity> data;
	private NumberRemarkDal mNumberRemarkService;

	public CallAdapter(Context context, int resource,
			List<CallHistoryEntity> data) {
		super(context, resource, data);
		inFlater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
		mNumberRemarkService = NumberRemarkDal.getInstance(context);
	}

	public List<CallHistoryEntity> selected;

	public CallAdapter(Context context, int resource,
			List<CallHistoryEntity> data, boolean reportMode) {
		this(context, resource, data);

	}

	@Override
	public View getView(int position, View oldView, ViewGroup parent) {
		CallAdapterViewHolder viewHolder;
		// A null view means there is no recycled row, so a row is inflated once and its child
		// views are cached in a holder.
		if (null == oldView) {
			viewHolder = new CallAdapterViewHolder(this);
			oldView = inFlater.inflate(R.layout.call_report_list_item, parent,
					false);
			viewHolder.from = (TextView) oldView
					.findViewById(R.id.phone_number);
			viewHolder.date = (TextView) oldView.findViewById(R.id.time);
			viewHolder.remarked = (ImageView) oldView
					.findViewById(R.id.iv_remarked_flag);
			oldView.setTag(viewHolder);
		} else {
			viewHolder = (CallAdapterViewHolder) oldView.getTag();
		}

		CallHistoryEntity each = data.get(position);
		viewHolder.from.setText(each.getPhoneNumber());
		Date callDate = new Date(each.getDateTime());

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		viewHolder.date.setText(formatter.format(callDate));

		String phoneNumberReplace86;

		String phoneNumber = each.getPhoneNumber();

		// Remarks are looked up without the plus sign, so "+861234" is found as "861234", but the
		// label still shows the number as stored.
		phoneNumberReplace86 = phoneNumber.replace("+", "");

		NumberRemarkEntity number_remark = mNumberRemarkService
				.getByNumber(phoneNumberReplace86);

		if (number_remark != null) {

			viewHolder.remarked.setVisibility(View.VISIBLE);
			int remarkType = number_remark.getRemark();

			String reportType = "";
			// Remark codes choose a label string. Any other code leaves the label empty, so the
			// row reads "1234[]".
			switch (remarkType) {
			case 2:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb1);
				break;
			case 3:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb2);
				break;
			case 13:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb3);
				break;
			case 1:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb4);
				break;
			case 14:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb5);
				break;
			case 10:
				reportType = HarassFastReportCallFragment.mResources
						.getString(R.string.reprot_call_rb7);
				break;
			default:
				break;
			}
			reportType = phoneNumber + "[" + reportType + "]";
			viewHolder.from.setText(reportType);

		} else {
			// A recycled row may still show the flag from an earlier number, so the flag is reset
			// here. INVISIBLE keeps the row's layout unchanged.
			viewHolder.from.setText(each.getPhoneNumber());
			viewHolder.remarked.setVisibility(View.INVISIBLE);

		}

		return oldView;
	}

	/**
	 * Replaces only this field and does not call notifyDataSetChanged.
	 */
	public void setData(List<CallHistoryEntity> data) {
		this.data = data;
	}
}
