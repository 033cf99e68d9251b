/*
 * Lets the user pick contacts and add them to the harassment blacklist. onCreate gets the data
 * helpers and reads the net-mode flag, then initUI shows a progress dialog and starts
 * ContactLoader. On commit, onClick narrows contacts to the checked ones and checks them against
 * the white list. It then leads through dialogs 0 and 1 to AddBlackTask or InsertBlackTask. In net
 * mode no entry goes into BlackHistoryDal; entries collect in crashlist and are returned to the
 * caller as the addblacklist extra.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallHistoryBackup;
import unnamed.FactoryDialog;
import unnamed.ContactAdapter;
import unnamed.PhoneRegionLookup;
import unnamed.SmsProvider;

public class HarassConstantBlackListActivity extends BaseActivity implements
		OnClickListener {

	private TitleBar tb;

	private Button btn;

	ListView mContactList;

	private MyLetterListView letterListView;

	Handler handler;

	OverlayThread overlayThread;

	TextView overlay;

	/**
	 * Starts as the loaded contacts shown in the list. After a commit it is reassigned to the
	 * adapter's checked contacts, which add2Black, add2BlackNet and InsertBlackTask iterate.
	 */
	List<ContactsEntry> contacts = new ArrayList<ContactsEntry>();

	BlackHistoryDal mBlackHistoryDal;

	private CallHistoryDal mCallHistoryDal;

	private SmsHistoryDal mHistoryDal;

	PhoneRegionLookup mRegionUtils;

	ContactAdapter mAdapter;

	ProgressDialog mPd;

	NetHarassEntryService mNetHarassEntryService;

	/**
	 * Blacklist entries gathered in net mode instead of being stored; returned under the
	 * addblacklist extra.
	 */
	List<BlackListEntity> crashlist;

	/**
	 * Copied from NetHarassEntryService in onCreate; decides whether entries are stored or
	 * collected in crashlist.
	 */
	Boolean NetFlag = false;

	/**
	 * The most recently created confirmation dialog; both dialog listeners dismiss it through this
	 * field.
	 */
	FactoryDialog dialog = null;

	private WhiteHistoryDal mWhiteListService;

	/**
	 * Checked contacts that are also on the white list, filled in onClick and used by
	 * deleteFromWhite.
	 */
	private List<ContactsEntry> alreadyExsit;
	/**
	 * 对话框监听2
	 */
	public OnClickListener onDialogClicklistener2 = new AddBlackDialogListener(
			this);
	/**
	 * 对话框监听
	 */
	public OnClickListener onDialogClicklistener = new WhiteDialogListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_black);
		mBlackHistoryDal = BlackHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		mCallHistoryDal = CallHistoryDal.getInstance(this);
		mHistoryDal = SmsHistoryDal.getInstance(this);
		handler = new Handler();
		overlayThread = new OverlayThread(this);
		crashlist = new ArrayList<BlackListEntity>();
		mNetHarassEntryService = NetHarassEntryService
				.getInstance(getApplicationContext());
		NetFlag = mNetHarassEntryService.getNetHeadSettingPhone();
		initUI();
	}

	private void initUI() {
		tb = (TitleBar) findViewById(R.id.tb);
		btn = (Button) findViewById(R.id.btn_contact_black_commit);
		mContactList = (ListView) findViewById(R.id.contact_list);
		overlay = (TextView) findViewById(R.id.tv_overlay);
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		tb.setOnBackClickListener(new BackClickListener(this));
		tb.showBackButton();
		mPd = new ProgressDialog(this);
		mPd.setMessage(getString(R.string.waiting));
		mPd.setCancelable(false);
		if (mPd != null && !mPd.isShowing()) {
			mPd.show();
		}
		

		// The loader replaces contacts on another thread. The adapter set below wraps whatever
		// contacts holds at that moment until AdapterUpdater installs one over the loaded list.
		new Thread(new ContactLoader(this)).start();

		mAdapter = new ContactAdapter(this, contacts);
		mContactList.setAdapter(mAdapter);

		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener(this));
		overlay.setVisibility(View.INVISIBLE);
		btn.setOnClickListener(this);
	}

	/**
	 * Runs on AsyncTask's worker thread from AddBlackTask. For each selected contact it builds a
	 * calls-and-SMS entry with region and timestamp, then collects or stores it. It copies the
	 * number's history into the block logs, then deletes those SMS and call records from the
	 * device.
	 */
	public void add2Black() {
		for (ContactsEntry contact : contacts) {
			BlackListEntity black = new BlackListEntity();
			black.setDisplayName(contact.getName());
			black.setPhoneNumber(contact.getCode());
			black.setBlockedType(BlockEntries.Calls_Sms);
			black.setAttribution(mRegionUtils.getRegion(contact.getCode()));
			black.setDateTime(System.currentTimeMillis());
			if (NetFlag) {
				crashlist.add(black);
			} else {
				mBlackHistoryDal.insert(black);
			}
			// add2Block must run before the deletes below, since it reads the very records they
			// remove.
			add2Block(contact.getCode());
			SmsProvider.deleteSmsByAddress(this, contact.getCode());
			CallHistoryBackup.deleteCallsByNumber(this, contact.getCode());
		}
	}

	/**
	 * Each loaded message and call for the number is saved as read with the black-number reason,
	 * so past traffic shows in the block history.
	 */
	public void add2Block(String phoneNumber) {
		List<CallHistoryEntity> callHistories = CallHistoryBackup.loadCallsByNumber(this,
				phoneNumber);
		List<SmsHistoryEntity> smsHistories = SmsProvider.loadConversation(
				this, phoneNumber);

		for (SmsHistoryEntity smsHistory : smsHistories) {
			smsHistory.setReadState(ReadStatus.Read);
			smsHistory.setBlockReason(BlockReason.BlackNumber);
			mHistoryDal.insert(smsHistory);
		}
		for (CallHistoryEntity callHistory : callHistories) {
			callHistory.setReadState(ReadStatus.Read);
			callHistory.setBlockReason(BlockReason.BlackNumber);
			mCallHistoryDal.insert(callHistory);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_black_commit:
			// From here on contacts is only the checked subset.
			contacts = mAdapter.checkedContacts;
			// With nothing checked, the screen closes with a failure toast, still returning
			// crashlist in net mode.
			if (contacts.size() == 0) {
				Toast.makeText(getApplicationContext(),
						R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				if (NetFlag) {
					Intent intent = new Intent();
					intent.putExtra("addblacklist", (Serializable) crashlist);
					setResult(RESULT_OK, intent);
				}
				finish();
				return;
			}
			mWhiteListService = WhiteHistoryDal.getInstance(this);
			alreadyExsit = new ArrayList<ContactsEntry>();
			int nNum = 0;
			for (ContactsEntry userPhone : contacts) {
				// A non-null result means the number is on the white list; each such contact is
				// counted and kept for deleteFromWhite.
				if (mWhiteListService.getByNumber(userPhone.getCode()) != null) {
					nNum++;
					alreadyExsit.add(userPhone);
				}
			}
			if (nNum == 0) {
				boolean isnetmode = mNetHarassEntryService
						.getNetHeadSettingPhone();
				// Net mode with no white-list conflict skips both dialogs: entries are only
				// collected and returned, with no history import or deletion.
				if (isnetmode) {
					add2BlackNet();
					Toast.makeText(getApplicationContext(),
							R.string.add_2_black_success, Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent();
					intent.putExtra("addblacklist", (Serializable) crashlist);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					onCreateDialog(1).show();
				}
			} else {
				// The white-list dialog is shown first; WhiteDialogListener shows dialog 1 once it
				// is confirmed, so the dialog field always holds the one showing.
				onCreateDialog(0).show();
			}
			break;
		}
	}

	private void add2BlackNet() {
		for (ContactsEntry contact : contacts) {
			BlackListEntity black = new BlackListEntity();
			black.setDisplayName(contact.getName());
			black.setPhoneNumber(contact.getCode());
			black.setBlockedType(BlockEntries.Calls_Sms);
			black.setAttribution(mRegionUtils.getRegion(contact.getCode()));
			black.setDateTime(System.currentTimeMillis());
			crashlist.add(black);
		}
	}

	/**
	 * Called from WhiteDialogListener's left button; onClick sets alreadyExsit before dialog 0 can
	 * be shown.
	 */
	final void deleteFromWhite() {
		for (ContactsEntry userPhone : alreadyExsit) {
			mWhiteListService.delebyNumber(userPhone.getCode());
		}
	}

	/**
	 * Creates a new FactoryDialog on each call and stores it in dialog. Id 0 is the white-list
	 * conflict, handled by WhiteDialogListener. Id 1 is the import prompt, handled by
	 * AddBlackDialogListener. Any other id returns whatever dialog already holds, possibly null.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected FactoryDialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			dialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
					getString(R.string.add_besides_white));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklistener);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklistener);
			break;
		case 1:
			dialog = new FactoryDialog(this, getString(R.string.cmcc_warm),
					getString(R.string.auto_import_all_record_old));
			dialog.setButtonOnClickListener(R.id.btn_left,
					onDialogClicklistener2);
			dialog.setButtonOnClickListener(R.id.btn_middle,
					onDialogClicklistener2);
			break;
		default:
			break;
		}
		return dialog;
	}
}
