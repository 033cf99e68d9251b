/*
 * Toggles the call list between the two call-time orders on each click of the time button. The
 * parity of the owner's timeInt counter picks the comparator and icon. The listener re-sorts
 * mCalls in place, rebuilds mOpen with data2data and passes it to the static adapter. It then
 * redraws the length button's icon from lengthInt.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

import com.torrovik.mobileguard.js.R;

import java.util.Collections;

class HarassCallFragment$TimeOnclicklistener implements View.OnClickListener {
	final HarassCallFragment owner;

	HarassCallFragment$TimeOnclicklistener(HarassCallFragment paramHarassCallFragment) {
		owner = paramHarassCallFragment;
	}

	public void onClick(View paramView) {
		// The counter starts at 0, which matches the sort_down icon and the time-down order used
		// by the initial load. The first click makes it 1, so the sort_up branch and
		// mTUComprarator are used.
		owner.timeInt = 1 + owner.timeInt;
		switch (owner.timeInt % 2) {
		case 0:
			owner.timeBtn.setSortIcon(R.drawable.sort_down);
			Collections.sort(owner.mCalls, owner.mTDComparator);
			owner.data2data();
			HarassCallFragment.mAdapter.setItems(owner.mOpen);
			HarassCallFragment.mAdapter.notifyDataSetChanged();
			break;
		case 1:
			owner.timeBtn.setSortIcon(R.drawable.sort_up);
			Collections.sort(owner.mCalls, owner.mTUComprarator);
			owner.data2data();
			HarassCallFragment.mAdapter.setItems(owner.mOpen);
			HarassCallFragment.mAdapter.notifyDataSetChanged();
			break;
		}
		// The length icon is only redrawn from lengthInt. The list stays in time order whatever
		// that icon shows.
		switch (owner.lengthInt % 2) {
		case 0:
			owner.lenBtn.setSortIcon(R.drawable.sort_down);
			break;
		case 1:
			owner.lenBtn.setSortIcon(R.drawable.sort_up);
			break;
		}
	}
}
