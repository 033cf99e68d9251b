package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.ContactAddClickListener;
import unnamed.ContactAddCloseListener;
import unnamed.FactoryDialog;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;

/**
 * 手动输入姓名和号码添加私密联系人；确认时可选择是否转入已有短信和通话记录
 */
public class PrivacyContactAddInputActivity extends BaseActivity {
	private PrivacyContact contact;
	private EditText nameInput;
	private EditText phoneInput;
	private PrivacyManager contactStore;
	private FactoryDialog confirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_contact_add_input);
		contactStore = PrivacyManager.getInstance(getApplicationContext());
		((TitleBar) findViewById(R.id.privacy_add_input_titlebar)).setLeftButton("", new ContactAddCloseListener(this));
		nameInput = (EditText) findViewById(R.id.privacy_add_input_name);
		phoneInput = (EditText) findViewById(R.id.privacy_add_input_phone);
		findViewById(R.id.privacy_add_input_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("".equals(getInputPhone(PrivacyContactAddInputActivity.this))) {
					Toast.makeText(PrivacyContactAddInputActivity.this, R.string.privacy_add_input_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				confirmDialog = new FactoryDialog(PrivacyContactAddInputActivity.this, getString(R.string.cmcc_warm),
						getString(R.string.privacy_add_input_import));
				confirmDialog.setButtonText(R.id.btn_left, getString(R.string.privacy_yes));
				confirmDialog.setButtonText(R.id.btn_middle, getString(R.string.privacy_no));
				confirmDialog.setButtonVisibility(R.id.btn_right, false);
				ContactAddClickListener listener = new ContactAddClickListener(PrivacyContactAddInputActivity.this);
				confirmDialog.setButtonOnClickListener(R.id.btn_left, listener);
				confirmDialog.setButtonOnClickListener(R.id.btn_middle, listener);
				confirmDialog.show();
			}
		});
	}

	/** 添加并转入该号码已有的短信和通话记录 */
	public void commitContact(PrivacyContact contact) {
		contactStore.importContact(contact);
		Toast.makeText(this, R.string.commit_privacy_success, Toast.LENGTH_SHORT).show();
		sendBroadcast(new Intent("com.torrovik.privacy.contact"));
		confirmDialog.dismiss();
		finish();
	}

	public static PrivacyContact getContact(PrivacyContactAddInputActivity a) {
		return a.contact;
	}

	public static void setContact(PrivacyContactAddInputActivity a, PrivacyContact contact) {
		a.contact = contact;
	}

	public static String getInputName(PrivacyContactAddInputActivity a) {
		String name = a.nameInput.getText().toString().trim();
		return "".equals(name) ? getInputPhone(a) : name;
	}

	public static String getInputPhone(PrivacyContactAddInputActivity a) {
		return a.phoneInput.getText().toString().trim();
	}

	public static PrivacyManager getContactStore(PrivacyContactAddInputActivity a) {
		return a.contactStore;
	}

	public static Dialog getConfirmDialog(PrivacyContactAddInputActivity a) {
		return a.confirmDialog;
	}
}
