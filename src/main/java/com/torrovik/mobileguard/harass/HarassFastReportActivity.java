/*
 * Shows a two-tab screen whose pages, an SMS fragment and a call fragment, are held in a
 * ViewPager. Tapping a tab label moves the pager to that page. Each page change slides the bottom
 * line image under the labels and swaps the label colors. currIndex keeps the previously shown
 * page, so each slide starts where the line last stopped.
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.TAFragmentActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;

import unnamed.TabPagerAdapter;

@SuppressWarnings("deprecation")
public class HarassFastReportActivity extends TAFragmentActivity {
	// ****************Tab*******************
	ImageView fast_report_iv_BottomLine;
	TextView fast_report_tv_rubbish_sms;// 垃圾短信
	TextView fast_report_tv_harass_call;// 骚扰电话
	int currIndex = 0; // 当前页卡编号
	/**
	 * Horizontal offset of the line for page one, set in InitWidth to half the screen width, e.g.
	 * 540 px on a 1080 px display.
	 */
	int position_one;// 一个页卡 的偏移量
	int position_two;// 二个页卡 的偏移量
	private int bottomLineWidth;
	public static boolean CanQuit = false;
	private TitleBar fast_report_harass_tb;

	// *****************Fragment*****************
	ViewPager mPager;// 页卡内容
	private ArrayList<Fragment> fragmentsList;
	private static int mGetViewId = 0;
	private Fragment fast_harass_sms_fragment;
	private Fragment fast_harass_call_fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_fast_report_main);

		// InitView must run before initViewListener, which attaches listeners to the views that
		// InitView looks up.
		InitView();
		InitWidth();
		initViewListener();
	}

	private void InitView() {
		fast_report_harass_tb = (TitleBar) findViewById(R.id.fast_report_harass_tb);
		fast_report_harass_tb.hideRightButton();

		fast_report_tv_rubbish_sms = (TextView) findViewById(R.id.fast_report_tv_rubbish_sms);
		fast_report_tv_harass_call = (TextView) findViewById(R.id.fast_report_tv_harass_call);

		// List order fixes the page indexes: 0 is the SMS fragment and 1 the call fragment,
		// matching the indexes given to the two labels' MyOnClickListener.
		fragmentsList = new ArrayList<Fragment>();
		fast_harass_sms_fragment = new HarassFastReportSmsFragment();
		fast_harass_call_fragment = new HarassFastReportCallFragment();
		fragmentsList.add(fast_harass_sms_fragment);
		fragmentsList.add(fast_harass_call_fragment);

		mPager = (ViewPager) findViewById(R.id.fast_report_harass_vPager);
		mPager.setAdapter(new TabPagerAdapter(
				getSupportFragmentManager(), fragmentsList));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	private void InitWidth() {
		fast_report_iv_BottomLine = (ImageView) findViewById(R.id.fast_report_iv_bottom_line);
		bottomLineWidth = fast_report_iv_BottomLine.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Dividing by 2.0 and truncating gives half the width, so an odd width such as 1081 px
		// gives 540.
		position_one = (int) (dm.widthPixels / 2.0);
	}

	private void initViewListener() {
		fast_report_harass_tb.setBackClickListener(backOnClickListener);
		fast_report_tv_rubbish_sms.setOnClickListener(new MyOnClickListener(0));
		fast_report_tv_harass_call.setOnClickListener(new MyOnClickListener(1));
	}

	/**
	 * The title bar's back button just closes the screen.
	 */
	OnClickListener backOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};
	OnClickListener settingOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent(HarassFastReportActivity.this,
					HarassSettingActivity.class);
			startActivity(i);
		}
	};

	/**
	 * 为上方标题栏的选项卡添加事件监听
	 */
	public class MyOnClickListener implements OnClickListener {
		/**
		 * Page index that this label selects when tapped.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}

	};

	/**
	 * 为每个Fragment注册一个页卡改变的监听事件（即ViewPager setOnPageChangeListener监听）
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			// Each case builds a slide from the old page's offset to the new one, with page 0 at
			// offset 0 and page 1 at position_one. For pages 0 and 1, the chosen page's label gets
			// the first color and the other label gets the second.
			switch (arg0) {
			case 0:
				if (currIndex == 1) {
					animation = new TranslateAnimation(position_one, 0, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#9dc816"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#65a0c0"));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two, 0, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#9dc816"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#65a0c0"));
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_one, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#65a0c0"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#9dc816"));
				} else if (currIndex == 2) {
					animation = new TranslateAnimation(position_two,
							position_one, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#65a0c0"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#9dc816"));
				}
				break;
			case 2:
				if (currIndex == 1) {
					animation = new TranslateAnimation(position_one,
							position_two, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#65a0c0"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#65a0c0"));
				} else if (currIndex == 0) {
					animation = new TranslateAnimation(0, position_two, 0, 0);
					fast_report_tv_rubbish_sms.setTextColor(Color
							.parseColor("#65a0c0"));
					fast_report_tv_harass_call.setTextColor(Color
							.parseColor("#65a0c0"));
				}
				break;
			}
			// Updated before the animation starts so that the next change slides from this page.
			currIndex = arg0;
			// Fill-after keeps the line at its end position after the 300 ms accelerating slide,
			// since the animation does not move the view itself.
			animation.setFillAfter(true);
			animation
					.setInterpolator(
							HarassFastReportActivity.this
									.getApplicationContext(),
							android.R.anim.accelerate_interpolator);
			animation.setDuration(300);
			fast_report_iv_BottomLine.startAnimation(animation);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
