/*
 * Lets the user pick contacts and add them to the red list, with a letter strip for jumping
 * through the list. Contacts load on a worker thread behind a blocking progress dialog, then reach
 * the ListView through a new ContactAdapter on the UI thread. Touching a letter scrolls to that
 * letter's position and briefly shows the letter in an overlay, which OverlayThread hides through
 * the shared Handler. On commit, checked contacts become RedListEntity records that are stored
 * through RedHistoryDal or, in net-head mode, returned to the caller.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContactAdapter;
import unnamed.ContactsHelper;
import unnamed.LetterChangeListener;
import unnamed.PhoneRegionLookup;

public class HarassRedFromConstantActivity extends BaseActivity implements
		View.OnClickListener {
	List<ContactsEntry> contacts = new ArrayList<ContactsEntry>();
	ContactAdapter mAdapter;
	ListView mContactList;
	private MyLetterListView letterListView;// 字母导航
	/**
	 * Created in onCreate on the main thread, so its delayed runnables change the overlay on the
	 * UI thread.
	 */
	Handler handler;
	TextView overlay;// 字母导航字体显示
	/**
	 * A Runnable run by the handler, not a separate thread; one instance is reused so
	 * removeCallbacks can cancel its pending post.
	 */
	OverlayThread overlayThread;// 字母导航线程
	private TitleBar tb;
	private Button btn;
	ProgressDialog mPd;
	NetHarassEntryService mNetHarassEntryService;
	private RedHistoryDal mRedHistoryDal;
	private PhoneRegionLookup mRegionUtils;

	private void initUI() {
		mContactList = (ListView) findViewById(R.id.contact_list);
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		overlay = (TextView) findViewById(R.id.tv_overlay);
		tb = (TitleBar) findViewById(R.id.tb);
		btn = (Button) findViewById(R.id.btn_contact_red_commit);

		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);

		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Filtered contacts use the caller's "listnumber" extra and the constant 3;
				// otherwise getUnblockedContacts supplies the list.
				if (mNetHarassEntryService.getNetHeadSettingPhone()) {
					contacts = ContactsHelper
							.getFilteredContacts(
									HarassRedFromConstantActivity.this,
									3,
									getIntent()
											.getStringArrayListExtra("listnumber"));
				} else {
					contacts = ContactsHelper
							.getUnblockedContacts(HarassRedFromConstantActivity.this);
				}
				// Adapter and ListView are replaced on the UI thread, and the dialog is closed
				// there once the list is ready.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mAdapter = new ContactAdapter(
								HarassRedFromConstantActivity.this, contacts);
						mContactList.setAdapter(mAdapter);

						if (mPd != null && mPd.isShowing()) {
							mPd.dismiss();
						}
					}
				});
			}
		}).start();
		// This adapter over the still-empty list stays in place until the posted callback above
		// replaces it.
		mAdapter = new ContactAdapter(this, contacts);
		mContactList.setAdapter(mAdapter);
		// 快速滚动提示字母改变事件
		letterListView.setOnTouchingLetterChangedListener(new LetterChangeListener() {
			public void onTouchingLetterChanged(String s) {
				// alphaIndex and alphaLabels are static on ContactAdapter, so they hold whatever
				// the last filled adapter put there; a letter with no entry is ignored.
				if (ContactAdapter.alphaIndex.get(s) != null) {
					int position = ContactAdapter.alphaIndex.get(s);
					mContactList.setSelection(position);
					// alphaLabels is indexed by list position, so the label at the position just
					// found is shown.
					overlay.setText(ContactAdapter.alphaLabels[position]);
					overlay.setVisibility(View.VISIBLE);
					// Cancelling the earlier post restarts the timer, so rapid letter changes keep
					// the overlay visible until 1500 ms after the last one.
					handler.removeCallbacks(overlayThread);
					// 延迟1.5秒后执行，让overlay为不可见
					handler.postDelayed(overlayThread, 1500);
				}
			}
		});
		// Starts invisible; OverlayThread later hides it with GONE.
		overlay.setVisibility(View.INVISIBLE);
		tb.setBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tb.showBackButton();

		btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_red_commit:
			// Read from the adapter installed by the load callback when the button is pressed.
			List<ContactsEntry> contact = mAdapter.checkedContacts;
			boolean isNetHead = mNetHarassEntryService.getNetHeadSettingPhone();
			List<RedListEntity> redListTemp = null;
			Intent resultIntent = null;
			if (isNetHead) {
				redListTemp = new ArrayList<RedListEntity>();
				resultIntent = new Intent();
			}
			if (contact.size() != 0) {
				for (ContactsEntry contactInfo : contact) {
					RedListEntity redInfo = new RedListEntity();
					// The contact's code serves both as the stored phone number and as the key for
					// the region lookup.
					redInfo.setPhoneNumber(contactInfo.getCode());
					redInfo.setDisplayName(contactInfo.getName());
					redInfo.setAttribution(mRegionUtils
							.getRegion(contactInfo.getCode()));
					redInfo.setDateTime(System.currentTimeMillis());
					if (isNetHead) {
						redListTemp.add(redInfo);
					} else {
						mRedHistoryDal.insert(redInfo);
					}
				}
				Toast.makeText(getApplicationContext(),
						R.string.add_2_red_success, Toast.LENGTH_SHORT).show();
				if (isNetHead) {
					resultIntent.putExtra("redListTemp",
							(Serializable) redListTemp);
					// The caller gets code 321 with the list under "redListTemp"; outside net-head
					// mode the records were already inserted and no result is set.
					setResult(321, resultIntent);
				}
			} else {
				// An empty selection only shows the failure message before the activity closes.
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_red);
		mNetHarassEntryService = NetHarassEntryService.getInstance(this);
		mRedHistoryDal = RedHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		// Must exist before initUI, whose letter listener posts to it.
		handler = new Handler();
		overlayThread = new OverlayThread();
		initUI();
	}

	@Override
	protected void onDestroy() {
		if (mPd != null && mPd.isShowing()) {
			mPd.dismiss();
		}
		super.onDestroy();
	}

	// 隐藏字母导航提示
	class OverlayThread implements Runnable {

		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}
	}
}
