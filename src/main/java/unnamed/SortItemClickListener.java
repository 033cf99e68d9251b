/*
 * Handles a pick in UnapkFragment's sort popup: positions 0 to 3 sort softList in place by name,
 * time, package name or size and show a short toast, and any other position only closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

import java.util.Collections;

final class SortItemClickListener implements AdapterView.OnItemClickListener {

	final UnapkFragment fragment;

	SortItemClickListener(UnapkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parentAdapter, View parentView, int position, long itemId) {

		switch (position) {
		case 0:
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.sortbyname), 0).show();
			// softList backs the adapter, so the in-place sort shows once notifyDataSetChanged
			// runs; each sorting case also dismisses the loader popup.
			Collections.sort(fragment.softList, SortOptions.NAME_COMPARATOR);
			fragment.loader.dismiss();
			fragment.adapter.notifyDataSetChanged();
			break;
		case 1:
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.sortbytime), 0).show();
			Collections.sort(fragment.softList, SortOptions.TIME_COMPARATOR);
			fragment.loader.dismiss();
			fragment.adapter.notifyDataSetChanged();
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.sortbypackagename), 0).show();
			Collections.sort(fragment.softList, SortOptions.PACKAGE_COMPARATOR);
			fragment.loader.dismiss();
			fragment.adapter.notifyDataSetChanged();
			break;
		case 3:
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.sortbysize), 0).show();
			Collections.sort(fragment.softList, SortOptions.SIZE_COMPARATOR);
			fragment.loader.dismiss();
			fragment.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		fragment.sortBar.dismiss();
	}
}
