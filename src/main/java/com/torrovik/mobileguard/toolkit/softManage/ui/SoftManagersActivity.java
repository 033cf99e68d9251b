package com.torrovik.mobileguard.toolkit.softManage.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.AppFragment;
import unnamed.BackClickListener;
import unnamed.TabClickListener2;
import unnamed.TabPageListener;
import unnamed.UnapkFragment;

/**
 * 软件管理: page 0 the APK files on storage, page 1 the installed apps.
 */
public class SoftManagersActivity extends FragmentActivity {
	public ViewPager pager;
	public float indicatorOffset;
	public TextView unapkTextView;
	public TextView unappTextView;
	public View indicator;
	public boolean closing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_soft_managers);
		unapkTextView = (TextView) findViewById(R.id.soft_tab_unapk);
		unappTextView = (TextView) findViewById(R.id.soft_tab_unapp);
		indicator = findViewById(R.id.soft_tab_indicator);
		indicatorOffset = getResources().getDisplayMetrics().widthPixels / 2f;
		unapkTextView.setOnClickListener(new TabClickListener2(this, 0));
		unappTextView.setOnClickListener(new TabClickListener2(this, 1));
		findViewById(R.id.soft_back).setOnClickListener(new BackClickListener(this));
		pager = (ViewPager) findViewById(R.id.soft_pager);
		final Fragment[] pages = { new UnapkFragment(), new AppFragment() };
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				Object item = super.instantiateItem(container, position);
				pages[position] = (Fragment) item;
				return item;
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		pager.setOnPageChangeListener(new TabPageListener(this));
		findViewById(R.id.soft_sort).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment page = pages[pager.getCurrentItem()];
				(page instanceof AppFragment ? ((AppFragment) page).sortBar : ((UnapkFragment) page).sortBar).show(v);
			}
		});
	}

	@Override
	public void finish() {
		closing = true;
		super.finish();
	}
}
