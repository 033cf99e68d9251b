/*
 * Click listener for the time sort button: each click toggles mItems between newest-first and
 * oldest-first by getDateTime and refreshes the adapter. timeInt parity picks the order, and the
 * length icon is redrawn from lengthInt.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

import java.util.Collections;
import java.util.Comparator;

class TimeOnclicklistener implements android.view.View.OnClickListener {
	final HarassWhiteListActivity whiteListActivity;

	TimeOnclicklistener(HarassWhiteListActivity whiteListActivity) {
		super();
		this.whiteListActivity = whiteListActivity;
	}

	@Override
	public void onClick(View v) {
			// The list starts newest first, so the first click (timeInt 1) switches to oldest
			// first.
			whiteListActivity.timeInt ++;
			switch(whiteListActivity.timeInt%2){
			case 0:
				whiteListActivity.mTime.setSortIcon(R.drawable.sort_down);
				// Equal times compare as 0, so the stable sort keeps their relative order.
				Collections.sort(whiteListActivity.mItems, new Comparator<WhiteListEntity>() {
					@Override
					public int compare(
							WhiteListEntity lhs,
							WhiteListEntity rhs) {
						if(lhs.getDateTime() > rhs.getDateTime())
							return -1;
						if(lhs.getDateTime() < rhs.getDateTime())
							return 1;
						return 0;
					}
				});
				whiteListActivity.mAdapter.notifyDataSetChanged();
				break;
			case 1:
				whiteListActivity.mTime.setSortIcon(R.drawable.sort_up);
				Collections.sort(whiteListActivity.mItems, new Comparator<WhiteListEntity>() {
					@Override
					public int compare(
							WhiteListEntity lhs,
							WhiteListEntity rhs) {
						if(lhs.getDateTime() > rhs.getDateTime())
							return 1;
						if(lhs.getDateTime() < rhs.getDateTime())
							return -1;
						return 0;
					}
				});
				whiteListActivity.mAdapter.notifyDataSetChanged();
				break;
			}
			switch(whiteListActivity.lengthInt%2){
			case 0:
				whiteListActivity.mLen.setSortIcon(R.drawable.sort_down);
				break;
			case 1:
				whiteListActivity.mLen.setSortIcon(R.drawable.sort_up);
				break;
			}
	}
}
