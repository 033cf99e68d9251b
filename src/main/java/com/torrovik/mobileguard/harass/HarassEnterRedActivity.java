/*
 * Adds a number to the red list or edits an entry passed in through the "data" extra. The number
 * rule and where the result goes depend on the cloud setting, which is read again at each use. In
 * local mode the entry is stored through RedHistoryDal. In cloud mode it goes back to the caller
 * with result code 321 for an add ("redListTemp", a one-item list) or 654 for an edit
 * ("update_item").
 */
package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers2;
import unnamed.PhoneRegionLookup;

/**
 * Red List one by one
 * 
 */
public class HarassEnterRedActivity extends BaseActivity implements
		OnClickListener {

	private EditText mPhoneNumber;
	private EditText mContactName;
	private TextView ruleTv;
	private LinearLayout red_content_text;
	private TitleBar tb;
	private Button mAdd;

	private RedListEntity mItem;
	private String phoneNumber;

	/**
	 * Static and set in initUI, so it must be assigned before add2RedList or updateItem runs.
	 */
	private static String REG_EXP;// 规则的正则表达式

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_red);
		mRedHistoryDal = RedHistoryDal.getInstance(this);
		mRegionUtils = PhoneRegionLookup.getInstance(this);
		initUI();
	}

	private RedHistoryDal mRedHistoryDal;
	private PhoneRegionLookup mRegionUtils;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void add2RedList() {
		RedListEntity item = new RedListEntity();

		String phoneNumber = mPhoneNumber.getText().toString();
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			// The raw text must match in full; the add path removes no separators, unlike
			// updateItem.
			if (!phoneNumber.matches(REG_EXP)) {
				Toast.makeText(getApplicationContext(),
						R.string.check_intercept_phone_number,
						Toast.LENGTH_SHORT).show();
				return;
			}
			item.setPhoneNumber(phoneNumber); // 号码号码

			String contactName = mContactName.getText().toString(); // 姓名
			item.setDisplayName(contactName);

			item.setAttribution(mRegionUtils.getRegion(phoneNumber));

			item.setDateTime(System.currentTimeMillis());
			// Cloud adds are not stored here; a new one-item list is returned each time with code
			// 321.
			if (NetHarassEntryService.getInstance(this)
					.getNetHeadSettingPhone()) {
				List<RedListEntity> redListTemp = new ArrayList<RedListEntity>();
				redListTemp.add(item);
				Intent intent = new Intent();
				intent.putExtra("redListTemp", (Serializable) redListTemp);
				setResult(321, intent);
			} else {
				mRedHistoryDal.insert(item);
			}
			Toast.makeText(getApplicationContext(), R.string.add_2_red_success,
					Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void initUI() {
		red_content_text = (LinearLayout) findViewById(R.id.red_content_text);
		mAdd = (Button) findViewById(R.id.btn_red_commit);
		tb = (TitleBar) findViewById(R.id.tb);
		mContactName = (EditText) findViewById(R.id.contact_name);
		mPhoneNumber = (EditText) findViewById(R.id.phone_number);
		ruleTv = (TextView) findViewById(R.id.net_red_input_rule_tv);// 输入规则

		tb.setLeftButtonOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (NetHarassEntryService.getInstance(this).getNetHeadSettingPhone()) {
			// Cloud rule: digits followed by exactly one trailing '*', as in "138*", or two or
			// more digits and '#', as in "12#"; a single "1" fails. The local rule takes one or
			// more of digits, '*', '#' and '|'.
			REG_EXP = "^[0-9]{1,}[*]$|[0-9#]{2,}";
			ruleTv.setText(getString(R.string.net_number_describe));
		} else {
			REG_EXP = "[0-9|*|#]+";
			red_content_text.setVisibility(View.VISIBLE);
		}
		tb.hideRightButton();// 设置右边按钮不可见
		mAdd.setOnClickListener(this);
		// Any "data" extra switches the screen to edit mode, whatever the entry's id, which
		// differs from the blacklist screen.
		if (getIntent().getSerializableExtra("data") != null) {
			mItem = (RedListEntity) getIntent().getSerializableExtra("data");
			mPhoneNumber.setText(mItem.getPhoneNumber());
			mContactName.setText(mItem.getDisplayName());
			mAdd.setText(getResources().getString(R.string.update_commit_label));
		}
	}

	private void updateItem() {
		String phoneNumber = mPhoneNumber.getText().toString();
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			// Separators are removed only for this check; the text stored below keeps them as
			// typed.
			if (!PhoneNumbers2.removeSeparators(phoneNumber).matches(REG_EXP)) {
				Toast.makeText(getApplicationContext(),
						R.string.check_intercept_phone_number,
						Toast.LENGTH_SHORT).show();
				return;
			}

			String contactName = mContactName.getText().toString(); // 姓名

			mItem.setPhoneNumber(phoneNumber); // 号码号码
			if (TextUtils.isEmpty(contactName)) {
				// An empty name is stored as "\b", as on the blacklist edit path.
				mItem.setDisplayName("\b");
			} else {
				mItem.setDisplayName(contactName);
			}
			mItem.setAttribution(mRegionUtils.getRegion(phoneNumber));

			mItem.setDateTime(System.currentTimeMillis());

			Toast.makeText(getApplicationContext(), R.string.update_success,
					Toast.LENGTH_SHORT).show();
			// The success toast comes before the save, which goes either to the caller with code
			// 654 or to a local row update through the entry's id.
			if (NetHarassEntryService.getInstance(this)
					.getNetHeadSettingPhone()) {
				Intent intent = new Intent();
				intent.putExtra("update_item", mItem);
				setResult(654, intent);
			} else {
				mRedHistoryDal.update(mItem);
			}
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					R.string.check_intercept_phone_number, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onClick(View v) {
		phoneNumber = mPhoneNumber.getText().toString();
		switch (v.getId()) {
		case R.id.btn_red_commit:
			// mItem is set only from the "data" extra, so it alone decides between edit and add.
			if (mItem != null) {
				updateItem();
			} else {
				add2RedList();
			}
			break;
		}

	}

}
