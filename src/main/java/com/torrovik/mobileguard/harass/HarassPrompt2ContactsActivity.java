/*
 * Shows a prompt for the phone number passed in the "number" extra and offers to add it to the
 * contacts. OK opens a system-alert dialog with two choices, either inserting a new contact with
 * the number or picking an existing one through SinglePickContactsActivity, and then finishes the
 * activity at once. Cancel just finishes.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.FactoryDialog;

public class HarassPrompt2ContactsActivity extends Activity implements View.OnClickListener {

	private TextView tv_prompt_contacts;

	private String mNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_prompt_2_contacts);
		mNumber = getIntent().getStringExtra("number");
		initUI();
	}

	private void initUI() {
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		tv_prompt_contacts = (TextView) findViewById(R.id.tv_prompt_contacts);
		// Each occurrence of the word "number" in the prompt string is replaced by the passed
		// number.
		String prompt = getString(R.string.long_call_to_contacts_prompt).replaceAll("number", mNumber);
		tv_prompt_contacts.setText(prompt);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_ok:
				// Copied into a final local so the dialog listener keeps the number after
				// onDestroy nulls mNumber.
				final String number = mNumber;
				// Built on the application context with a system-alert window type so it can stay
				// on screen after this activity finishes.
				final FactoryDialog dialog = new FactoryDialog(
						getApplicationContext());
				dialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				dialog.setTitle(getString(R.string.add_2_contacts_title));
				dialog.setItems(
						getResources().getStringArray(
								R.array.add_contacts_operation),
						new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent,
													View view, int position, long id) {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								switch (position) {
									case 0:
										Intent addincontact = new Intent(
												Intent.ACTION_INSERT,
												Contacts.CONTENT_URI);
										// A new task is requested because the activity starting it
										// has already finished by the time an item is chosen.
										addincontact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
												| Intent.FLAG_ACTIVITY_CLEAR_TOP);
										addincontact.putExtra(
												ContactsContract.Intents.Insert.PHONE, number);
										startActivity(addincontact);
										break;
									case 1:
										Intent intent = new Intent(
												HarassPrompt2ContactsActivity.this,
												SinglePickContactsActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
												| Intent.FLAG_ACTIVITY_CLEAR_TOP);
										// SinglePickContactsActivity receives the number under the
										// "phone" key, not "number".
										intent.putExtra("phone", number);
										startActivity(intent);
										break;
								}
							}
						});
				dialog.show();
				// falls through: the activity closes while the system-window dialog stays open
			case R.id.btn_cancel:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mNumber = null;
	}

}
