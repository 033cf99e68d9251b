package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.MyLetterListView;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContactEntry;
import unnamed.ContactGrouper;
import unnamed.ContactItemClickListener;
import unnamed.ContactsAddButtonListener;
import unnamed.ContactsCloseListener;
import unnamed.ContactsLetterListener;
import unnamed.ContactsLoadTask;
import unnamed.ContactsRefreshReceiver;
import unnamed.FactoryDialog;
import unnamed.IndexComparator;
import unnamed.PrivacyContact;
import unnamed.PrivacyContactAdapter;
import unnamed.PrivacyManager;

/**
 * 私密联系人列表：添加（通话记录、短信、联系人、手动）与移出
 */
public class PrivacyContactsActivity extends BaseActivity {
	private static final Class<?>[] ADD_TARGETS = { PrivacyCallBlackListActivity.class, PrivacySmsBlackListActivity.class,
			PrivacyConstantBlackListActivity.class, PrivacyContactAddInputActivity.class };
	public ListView contactList;
	public List<PrivacyContact> records = new ArrayList<PrivacyContact>();
	public PrivacyContactAdapter letterIndex;
	private List<ContactEntry> contactEntries = new ArrayList<ContactEntry>();
	private PrivacyManager privacyManager;
	private String selectedPhone;
	private View emptyView;
	private ContactsRefreshReceiver refreshReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_contacts);
		privacyManager = PrivacyManager.getInstance(getApplicationContext());
		((TitleBar) findViewById(R.id.privacy_contacts_titlebar)).setLeftButton("", new ContactsCloseListener(this));
		emptyView = findViewById(R.id.privacy_contacts_empty);
		contactList = (ListView) findViewById(R.id.privacy_contacts_list);
		letterIndex = new PrivacyContactAdapter(this, contactEntries);
		contactList.setAdapter(letterIndex);
		contactList.setOnItemClickListener(new ContactItemClickListener(this));
		((MyLetterListView) findViewById(R.id.privacy_contacts_letters)).setOnTouchingLetterChangedListener(new ContactsLetterListener(this));
		findViewById(R.id.privacy_contacts_add).setOnClickListener(new ContactsAddButtonListener(this));
		refreshReceiver = new ContactsRefreshReceiver(this, (byte) 0);
		registerReceiver(refreshReceiver, new IntentFilter("com.torrovik.privacy.contact"));
		loadContacts(this);
		refreshContactList(this);
		if (records.size() == 0) {
			onContactsEmpty(this);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/** 0：添加方式选择；1：移出所选联系人的确认 */
	@Override
	public Dialog onCreateDialog(int id) {
		final FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle(R.string.cmcc_warm);
		if (id == 0) {
			dialog.setTitle(R.string.privacy_contacts_add);
			dialog.setItems(R.array.privacy_add_items, new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
					dialog.dismiss();
					startActivity(new Intent(PrivacyContactsActivity.this, ADD_TARGETS[position]));
				}
			});
			dialog.setAllButtonGone();
		} else {
			dialog.setMsg(R.string.privacy_contacts_remove);
			dialog.setButtonText(R.id.btn_left, getString(R.string.privacy_yes));
			dialog.setButtonText(R.id.btn_middle, getString(R.string.privacy_no));
			dialog.setButtonVisibility(R.id.btn_right, false);
			dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					new ContactsLoadTask(PrivacyContactsActivity.this).execute();
				}
			});
			dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		return dialog;
	}

	public static PrivacyManager getPrivacyManager(PrivacyContactsActivity a) {
		return a.privacyManager;
	}

	public static List<PrivacyContact> getSelectedContacts(PrivacyContactsActivity a) {
		List<PrivacyContact> selected = new ArrayList<PrivacyContact>();
		for (PrivacyContact contact : a.records) {
			if (contact.phone.equals(a.selectedPhone)) {
				selected.add(contact);
			}
		}
		return selected;
	}

	public static List<ContactEntry> getContactEntries(PrivacyContactsActivity a) {
		return a.contactEntries;
	}

	public static void setSelectedPhone(PrivacyContactsActivity a, String phone) {
		a.selectedPhone = phone;
	}

	public static void loadContacts(PrivacyContactsActivity a) {
		a.records = a.privacyManager.getPrivacyContacts();
	}

	public static void refreshContactList(PrivacyContactsActivity a) {
		List<ContactEntry> entries = ContactGrouper.groupByInitial(a.records);
		Collections.sort(entries, new IndexComparator());
		a.contactEntries = entries;
		a.letterIndex.setEntries(entries);
		a.emptyView.setVisibility(entries.size() == 0 ? View.VISIBLE : View.GONE);
	}

	public static void onContactsEmpty(PrivacyContactsActivity a) {
		a.emptyView.setVisibility(View.VISIBLE);
	}
}
