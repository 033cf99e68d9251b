/*
 * Form with a number field and a content field. onCreate uses the "result" extra to choose between
 * merging the numbers from the "data" extra, restoring the "numbers" extra, or leaving the fields
 * as inflated. The contact button passes the current numbers to SharedPickContactsActivity, and
 * submit opens a chooser over a fixed plain-text ACTION_SEND.
 */
package com.torrovik.mobileguard.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar tb;
	private Button selectContactBtn;
	private Button submitBtn;
	private EditText numberEt;
	private EditText contentEt;
	/**
	 * The default of 1 matches neither RESULT_OK (-1) nor RESULT_CANCELED (0), so without an extra
	 * neither branch in onCreate runs.
	 */
	private int result = 1;
	private SmsManager smsManager = SmsManager.getDefault();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared);
		tb = (TitleBar)findViewById(R.id.tb);
		selectContactBtn = (Button)findViewById(R.id.btn_select_contact);
		submitBtn = (Button)findViewById(R.id.btn_share_submit);
		numberEt = (EditText)findViewById(R.id.et_shared_num);
		contentEt = (EditText)findViewById(R.id.et_shared_content);
		result = getIntent().getIntExtra("result", 1);
		tb.setListeners(null, this);
		selectContactBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		
		if (result == Activity.RESULT_OK) {
			onMyActivityResult();
		} else if (result == Activity.RESULT_CANCELED) {
			numberEt.setText(getIntent().getStringExtra("numbers"));
		}
	}
	
	/**
	 * Appends each number from "data" that is not already in the field. With "111,222" in the
	 * field and data [222, 333], NumberSelected is "333,", selectedNum is "333" and the field
	 * becomes "111,222,333".
	 */
	private void onMyActivityResult() {
		String numberStr = numberEt.getText().toString();
		// Membership is an exact string match on the comma-split parts, so " 222" with a leading
		// space does not match "222".
		List<String> numberList = Arrays.asList(numberStr.split(","));
		StringBuilder NumberSelected = new StringBuilder();
		ArrayList<String> selectList = getIntent().getStringArrayListExtra("data");
		if (selectList != null) {
			for(String number : selectList) {
				if (! numberList.contains(number)) {
					NumberSelected.append(number).append(",");
				}
			}
			String selectedNum = "";
			// The trailing comma is dropped. If every selected number was already present,
			// selectedNum stays "" and the field keeps only currentNum.
			if (!TextUtils.isEmpty(NumberSelected) && NumberSelected.charAt(NumberSelected.length() - 1) == ',') {
				selectedNum = NumberSelected.substring(0, NumberSelected.length() - 1).toString();
			}
			String currentNum = numberEt.getText().toString();
			if (currentNum != null && currentNum.trim().length() != 0) {
				currentNum = currentNum.trim();
			}
			numberEt.setText("");
			if (!TextUtils.isEmpty(currentNum)) {
				if (!TextUtils.isEmpty(selectedNum)) {
					numberEt.setText(new StringBuilder(currentNum).append(",").append(selectedNum).toString());
				} else {
					numberEt.setText(currentNum);
				}
			} else {
				numberEt.setText(selectedNum);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Handles the title bar button with this id, since onCreate registered this activity as
		// one of its listeners.
		case R.id.tb_leftbtn:
			this.finish();
			break;
		case R.id.btn_select_contact:
			Intent selectContactIntent = new Intent(this, SharedPickContactsActivity.class);
			selectContactIntent.putExtra("numbers", numberEt.getText().toString());
			// The current text goes along as "numbers", and request code 0 tags the result.
			startActivityForResult(selectContactIntent, 0);
			break;

		case R.id.btn_share_submit:
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The subject and text are fixed strings, so the number and content fields are not
			// included.
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, "I would like to share this with you...");
			startActivity(Intent.createChooser(intent, getTitle()));
			break;
		}
	}

}
