/*
 * Runs the second step of the network interception setup. It takes the NetHeadSettingEntry passed
 * under the "entry" extra, lets the user set the night toggle, the whitelist pass-through toggle
 * and a start and end time, and writes these into the entry. "Next" copies the screen state into
 * the entry and starts NetHeadThirdActivity with the same "entry" key. "Back" just finishes. The
 * whitelist toggle only responds while the entry's night_status is true, and turning night off
 * also clears the whitelist toggle.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.CheckBoxPreference;

import unnamed.HarassSettings;
import unnamed.ActivityCollector;

/**
 * 网络拦截设置第二步：夜间时段与白名单穿透设置
 */
public class NetHeadSecondActivity extends Activity implements View.OnClickListener, View.OnTouchListener
{
	// 上一步、下一步按钮
	private Button upButton;
	private Button downButton;

	private EditText startTimeEdit;
	private EditText endTimeEdit;

	private CheckBoxPreference eveningCheckBox;
	// 前者为夜间，后者为白名单穿透
	private CheckBoxPreference whiteCheckBox;

	/**
	 * Precondition: the starting intent must carry this object under "entry"; each click and touch
	 * handler reads or writes it without a null check.
	 */
	private NetHeadSettingEntry settingEntry;
	
	private HarassSettings settingManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_harass_netcall_second);
		settingManager = HarassSettings.getInstance(this);
		
		// Deserialized from the intent; the changed entry travels on to the next step through its
		// own intent extra.
		settingEntry = (NetHeadSettingEntry) getIntent().getSerializableExtra("entry");
		
		ActivityCollector.getInstance().addActivity(this);
		
		initView();
	}

	/**
	 * 初始化
	 */
	private void initView()
	{
		// 设置时间页
		startTimeEdit = (EditText) findViewById(R.id.edit_f);
		endTimeEdit = (EditText) findViewById(R.id.edit_s);

		startTimeEdit.setCursorVisible(false);
		endTimeEdit.setCursorVisible(false);

		// These defaults match the hours given to showTimePicker below (20 for start, 22 for end).
		startTimeEdit.setText("20:00");
		endTimeEdit.setText("22:00");

		eveningCheckBox = (CheckBoxPreference) findViewById(R.id.evening_setting);
		// The boxes start from stored settings, but settingEntry.night_status keeps its incoming
		// value, so the whitelist gate and the time pickers follow the entry, not the evening box,
		// until that box is clicked.
		eveningCheckBox.setChecked(settingManager.isNetHeadWhiteEnabled().booleanValue());
		whiteCheckBox = (CheckBoxPreference) findViewById(R.id.white_setting);
		whiteCheckBox.setChecked(settingManager.isNetHeadWhiteEnabledAlt().booleanValue());
		downButton = (Button) findViewById(R.id.down_btn);
		upButton = (Button) findViewById(R.id.up_btn);

		upButton.setOnClickListener(this);
		downButton.setOnClickListener(this);

		eveningCheckBox.setOnClickListener(this);
		whiteCheckBox.setOnClickListener(this);

		startTimeEdit.setOnTouchListener(this);
		endTimeEdit.setOnTouchListener(this);

	}

	/**
	 * 设置settingEntry的对象数据
	 *
	 */
	private void setValue()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(startTimeEdit.getText()).append("-").append(endTimeEdit.getText());
		
		settingEntry.night_status = eveningCheckBox.isChecked();
		settingEntry.white_status = whiteCheckBox.isChecked();
		settingEntry.night_time = sb.toString();
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = null;

		switch (v.getId())
		{
		case R.id.up_btn:
			finish();
			break;
		case R.id.down_btn:
			// 去第三页
			StringBuffer sb = new StringBuffer();
			// The night window is saved as "start-end", for example "20:00-22:00", even when the
			// night toggle is off.
			sb.append(startTimeEdit.getText()).append("-").append(endTimeEdit.getText());
			
			settingEntry.night_status = eveningCheckBox.isChecked();
			settingEntry.white_status = whiteCheckBox.isChecked();
			settingEntry.night_time = sb.toString();

			intent = new Intent(this, NetHeadThirdActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("entry", settingEntry);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.evening_setting:
			// The box is toggled first and then read back, so the entry gets the new state.
			// Switching night off also clears the whitelist in both the entry and the box, which
			// keeps the rule "whitelist on only when night on".
			eveningCheckBox.toggle();
			settingEntry.night_status = eveningCheckBox.isChecked();
			if (!eveningCheckBox.isChecked())
			{
				settingEntry.white_status = false;
				whiteCheckBox.setChecked(false);
			}
			break;
		case R.id.white_setting:
			// While night_status is false, taps on the whitelist box do nothing, so it cannot be
			// switched on by itself.
			if (settingEntry.night_status)
			{
				whiteCheckBox.toggle();
				settingEntry.white_status = whiteCheckBox.isChecked();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Only ACTION_DOWN opens a picker. Returning true for every event consumes all touches, so
		// the EditTexts never handle taps themselves.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			switch (v.getId())
			{
			case R.id.edit_f:
				if (settingEntry.night_status)
				{
					// The pickers open only while night is enabled; the start field gets 20, 0,
					// matching its "20:00" default text.
					NetHeadFirstActivity.showTimePicker(startTimeEdit, 1, 20, 0, NetHeadSecondActivity.this);
				}
				break;
			case R.id.edit_s:
				if (settingEntry.night_status)
				{
					NetHeadFirstActivity.showTimePicker(endTimeEdit, 2, 22, 0, NetHeadSecondActivity.this);
				}
				break;
			default:
				break;
			}
		}
		return true;
	}
}
