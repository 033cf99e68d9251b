/*
 * Pages through a fixed list of fragments, one page per element in list order, and returns the
 * list's elements as the pages; getItemPosition defers to the base class, which reports every page
 * as unchanged.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> al) {
		super(fm);
		fragments = al;
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
