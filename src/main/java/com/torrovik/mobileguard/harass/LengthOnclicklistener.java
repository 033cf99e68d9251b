/*
 * Click listener for the length sort button: each click flips the order of the activity's shared
 * mItems by phone-number length and refreshes its adapter. lengthInt counts clicks, so odd counts
 * sort ascending and even counts descending. The time button's icon is then redrawn from timeInt,
 * so each icon stays tied to its own counter.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.js.R;

import java.util.Collections;
import java.util.Comparator;

class LengthOnclicklistener implements android.view.View.OnClickListener {
	final HarassWhiteListActivity whiteListActivity;

	LengthOnclicklistener(HarassWhiteListActivity whiteListActivity) {
		super();
		this.whiteListActivity = whiteListActivity;
	}

	@Override
	public void onClick(View v) {
		// The first click makes lengthInt 1, which selects the ascending branch.
		whiteListActivity.lengthInt++;
		switch (whiteListActivity.lengthInt % 2) {
		case 0:
			whiteListActivity.mLen.setSortIcon(R.drawable.sort_down);
			// Descending: longer numbers first, equal lengths in reverse text order, null numbers
			// last. For example 1234, 12345, 1235 becomes 12345, 1235, 1234.
			Collections.sort(whiteListActivity.mItems,
					new Comparator<WhiteListEntity>() {
						public int compare(WhiteListEntity object1,
								WhiteListEntity object2) {
							if (object1.getPhoneNumber() == null
									&& object2.getPhoneNumber() == null) {
								return 0;
							}
							if (object1.getPhoneNumber() == null) {
								return 1;
							}
							if (object2.getPhoneNumber() == null) {
								return -1;
							}

							if (object1.getPhoneNumber().length() > object2
									.getPhoneNumber().length())
								return -1;
							if (object1.getPhoneNumber().length() < object2
									.getPhoneNumber().length())
								return 1;
							int num = object1.getPhoneNumber().compareTo(
									object2.getPhoneNumber());
							return -num;

						}

					});
			whiteListActivity.mAdapter.notifyDataSetChanged();
			break;
		case 1:
			whiteListActivity.mLen.setSortIcon(R.drawable.sort_up);
			// Ascending mirror of the branch above, with null numbers first: 1234, 1235, 12345.
			Collections.sort(whiteListActivity.mItems,
					new Comparator<WhiteListEntity>() {
						public int compare(WhiteListEntity object1,
								WhiteListEntity object2) {
							if (object1.getPhoneNumber() == null
									&& object2.getPhoneNumber() == null) {
								return 0;
							}
							if (object1.getPhoneNumber() == null) {
								return -1;
							}
							if (object2.getPhoneNumber() == null) {
								return 1;
							}

							if (object1.getPhoneNumber().length() > object2
									.getPhoneNumber().length())
								return 1;
							if (object1.getPhoneNumber().length() < object2
									.getPhoneNumber().length())
								return -1;
							return object1.getPhoneNumber().compareTo(
									object2.getPhoneNumber());
						}
					});
			whiteListActivity.mAdapter.notifyDataSetChanged();
			break;
		}

		switch (whiteListActivity.timeInt % 2) {
		case 0:
			whiteListActivity.mTime.setSortIcon(R.drawable.sort_down);
			break;
		case 1:
			whiteListActivity.mTime.setSortIcon(R.drawable.sort_up);
			break;
		}
	}
}
