package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactPageChangeListener;

/**
 * 私密联系人主界面：联系人、短信、通话三页
 */
public class PrivacyContactMainActivity extends ActivityGroup {
	private static final Class<?>[] PAGES = { PrivacyContactsActivity.class, PrivacyMsgActivity.class, PrivacyPhoneActivity.class };
	public View firstTab, secondTab, thirdTab;
	public View firstIndicator, secondIndicator, thirdIndicator;
	public int currentPage = 0;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_contact_main);
		firstTab = findViewById(R.id.privacy_tab_contacts);
		secondTab = findViewById(R.id.privacy_tab_sms);
		thirdTab = findViewById(R.id.privacy_tab_calls);
		firstIndicator = findViewById(R.id.privacy_tab_contacts_indicator);
		secondIndicator = findViewById(R.id.privacy_tab_sms_indicator);
		thirdIndicator = findViewById(R.id.privacy_tab_calls_indicator);
		firstTab.setSelected(true);
		final List<View> pages = new ArrayList<View>();
		for (int i = 0; i < PAGES.length; i++) {
			pages.add(getLocalActivityManager().startActivity(PAGES[i].getSimpleName(), new Intent(this, PAGES[i])).getDecorView());
		}
		pager = (ViewPager) findViewById(R.id.privacy_contact_pager);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return pages.size();
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ContactPageChangeListener(this));
		View[] tabs = { firstTab, secondTab, thirdTab };
		for (int i = 0; i < tabs.length; i++) {
			final int page = i;
			tabs[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
		}
	}
}
