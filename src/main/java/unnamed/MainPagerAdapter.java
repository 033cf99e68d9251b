/*
 * Supplies ViewPager pages from a fixed list of Fragments, one page per list element in list
 * order.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself is kept, not a copy, so changes the caller makes to it change the
     * count and the pages.
     */
    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getCount() {
        return this.fragments.size();
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getItemPosition(Object object) {
        // Returns the superclass value, which is POSITION_UNCHANGED, so notifyDataSetChanged does
        // not recreate existing pages.
        return super.getItemPosition(object);
    }
}
