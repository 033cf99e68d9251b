package com.torrovik.mobileguard.myachieve;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.CloseClickListener;
import unnamed.MainPagerAdapter;
import unnamed.ReportUnblockFragment;
import unnamed.TabClickListener;
import unnamed.TabPageChangeListener;

/**
 * 我要举报：两个标签页（未拦截短信、已拦截短信），游标随页滑动
 */
public class DoingsWantReport extends FragmentActivity {
	private ViewPager viewPager;
	private int currentTab;
	private float tabOffset;
	private TextView firstTab;
	private TextView secondTab;
	private View cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doings_want_report);
		viewPager = (ViewPager) findViewById(R.id.vp_want_report);
		firstTab = (TextView) findViewById(R.id.tv_report_tab1);
		secondTab = (TextView) findViewById(R.id.tv_report_tab2);
		cursor = findViewById(R.id.iv_report_cursor);
		tabOffset = getResources().getDisplayMetrics().widthPixels / 2;
		firstTab.setOnClickListener(new TabClickListener(this, 0));
		secondTab.setOnClickListener(new TabClickListener(this, 1));
		findViewById(R.id.btn_want_report_close).setOnClickListener(new CloseClickListener(this));
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new ReportUnblockFragment());
		// 已拦截短信的标签页在代码里没有对应的 Fragment，留空页
		fragments.add(new BaseFragment());
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		viewPager.setCurrentItem(0);
	}

	public static ViewPager getViewPager(DoingsWantReport a) {
		return a.viewPager;
	}

	public static int getCurrentTab(DoingsWantReport a) {
		return a.currentTab;
	}

	public static void setCurrentTab(DoingsWantReport a, int tab) {
		a.currentTab = tab;
	}

	public static float getTabOffset(DoingsWantReport a) {
		return a.tabOffset;
	}

	public static TextView getFirstTab(DoingsWantReport a) {
		return a.firstTab;
	}

	public static TextView getSecondTab(DoingsWantReport a) {
		return a.secondTab;
	}

	public static View getCursor(DoingsWantReport a) {
		return a.cursor;
	}
}
