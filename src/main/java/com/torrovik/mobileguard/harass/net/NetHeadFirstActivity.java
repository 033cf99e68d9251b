/*
 * The first step of a setup screen, where the user picks a mode and three time ranges. These are
 * packed into a NetHeadSettingEntry and passed on to NetHeadSecondActivity. Touching a time field
 * opens a 24-hour picker dialog through the static showTimePicker. The mode starts at 0 and
 * decides whether ranges 2 and 3 respond to touch. Pressing Next runs setValue, which copies the
 * six fields into the entry as three "start-end" strings before the entry is serialized into the
 * intent.
 */
package com.torrovik.mobileguard.harass.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;

import unnamed.ActivityCollector;
import unnamed.DialogBackKeyListener;
import unnamed.HarassSettings;
import unnamed.ModeRadioListener;
import unnamed.TimePickerOkListener;

public class NetHeadFirstActivity extends Activity implements View.OnClickListener,View.OnTouchListener {

	private Button nextButton; // 下一步按钮

	private RadioGroup modeGroup;

    private NetHarassEntryService service;

	private NetHeadSettingEntry settingEntry;

	/**
	 * Static because showTimePicker is static, so every instance shares it. While it is true,
	 * further touches open no picker; the cancel listener below clears it.
	 */
	public static Boolean timePickerShowing = false;

	private StringBuffer range1Buffer;
	private StringBuffer range2Buffer;
	private StringBuffer range3Buffer;

	private HarassSettings settingsManager;
	private EditText range3SecondEdit;
	private EditText range3FirstEdit;
	private EditText range2SecondEdit;
	private EditText range2FirstEdit;
	private EditText range1SecondEdit;
	private EditText range1FirstEdit;
	
	/**
	 * 静态函数供内部类调用
	 * @param netHeaderFirstActivity
	 * @return
	 */
	public static NetHeadSettingEntry getSettingEntry(
			NetHeadFirstActivity netHeaderFirstActivity) {
		// Returns the same entry object that onClick later places in the bundle, so changes made
		// through it reach the next screen.
		return netHeaderFirstActivity.settingEntry;
	}
	
	/**
	 * 显示时间选择框的方法
	 * @param entryTav  设置时间
	 * @param rang      选择时间段
	 * @param intialHour  初始化小时
	 * @param initalMinutes 初始化分钟
	 * @param context 声明弹出框
	 */
	public static void showTimePicker(final EditText entryTav, int rang,
			int intialHour, int initalMinutes, Context context) {
		if (!timePickerShowing) {
			timePickerShowing = true;
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			View view = View.inflate(context,
					R.layout.activity_harass_netcall_settingtime, null);
			final  TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
			builder.setView(view);
			//设置小时制
			timePicker.setIs24HourView(true);
			//初始化时间
			timePicker.setCurrentHour(intialHour);
			timePicker.setCurrentMinute(initalMinutes);		
			// A rang of 1 titles the dialog as a start time and 2 as an end time; any other value
			// leaves it untitled.
			switch (rang) {
			case 1:
				builder.setTitle("选取起始时间");
				break;
			case 2:
				builder.setTitle("选取结束时间");
				break;
			}
			builder.setPositiveButton("确  定", new TimePickerOkListener(timePicker, entryTav));
			builder.setOnKeyListener(new DialogBackKeyListener());
			// Cancelling the dialog resets the flag so the next touch can open a picker again.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					timePickerShowing = false;
				}
			});
			builder.create().show();
		}
	}

	private void initView() {
		range1FirstEdit = (EditText) findViewById(R.id.edit1_f);
		range1SecondEdit = (EditText) findViewById(R.id.edit1_s);
		range2FirstEdit = (EditText) findViewById(R.id.edit2_f);
		range2SecondEdit = (EditText) findViewById(R.id.edit2_s);
		range3FirstEdit = (EditText) findViewById(R.id.edit3_f);
		range3SecondEdit = (EditText) findViewById(R.id.edit3_s);
		// Cursors are hidden; text enters these fields through the time picker opened from
		// onTouch.
		range1FirstEdit.setCursorVisible(false);
		range1SecondEdit.setCursorVisible(false);
		range2FirstEdit.setCursorVisible(false);
		range2SecondEdit.setCursorVisible(false);
		range3FirstEdit.setCursorVisible(false);
		range3SecondEdit.setCursorVisible(false);
		nextButton = (Button) findViewById(R.id.next_btn);
		modeGroup = (RadioGroup) findViewById(R.id.radiogroup1);
		nextButton.setOnClickListener(this);
		range1FirstEdit.setOnClickListener(this);
		range1SecondEdit.setOnClickListener(this);
		range2FirstEdit.setOnClickListener(this);
		range2SecondEdit.setOnClickListener(this);
		range3FirstEdit.setOnClickListener(this);
		range3SecondEdit.setOnClickListener(this);
		
		range1FirstEdit.setOnTouchListener(this);
		range1SecondEdit.setOnTouchListener(this);
		range2FirstEdit.setOnTouchListener(this);
		range2SecondEdit.setOnTouchListener(this);
		range3FirstEdit.setOnTouchListener(this);
		range3SecondEdit.setOnTouchListener(this);
		
		// Starts with the first radio button checked, matching mode 0 from onCreate.
		// ModeRadioListener is attached after the check, so this initial selection does not reach
		// it.
		modeGroup.check(R.id.radiobutton1);
		modeGroup.setOnCheckedChangeListener(new ModeRadioListener(this));
	}

	/**
	 * 控件事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			// setValue must run first so that the serialized entry carries the current three
			// ranges.
			setValue();
			Intent intent = new Intent(NetHeadFirstActivity.this,NetHeadSecondActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("entry", settingEntry);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsManager = HarassSettings.getInstance(this); 
		service = NetHarassEntryService
				.getInstance(NetHeadFirstActivity.this);
		settingEntry = new NetHeadSettingEntry();
		range2Buffer = new StringBuffer();
		range3Buffer = new StringBuffer();
		range1Buffer = new StringBuffer();
		settingEntry.mode=0;
		setContentView(R.layout.activity_harass_netcall_first);
		ActivityCollector.getInstance().addActivity(this);
		initView();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Pickers open only on ACTION_DOWN. Returning true consumes every touch, so the fields'
		// own touch handling, including focus and the soft keyboard, does not run.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			switch (v.getId()) {
			case R.id.edit1_f:
				// Initial picker times: range 1 opens at 6:00 and 7:00, range 2 at 13:00 and
				// 14:00, and range 3 at 20:00 and 22:01.
				showTimePicker(range1FirstEdit, 1, 6, 0,NetHeadFirstActivity.this);
				break;
			case R.id.edit1_s:
				showTimePicker(range1SecondEdit, 2, 7, 0,NetHeadFirstActivity.this);
				break;
			case R.id.edit2_f:
				// Ranges 2 and 3 open a picker only in mode 0; in any other mode, touching them
				// does nothing.
				if (settingEntry.mode == 0) {
					showTimePicker(range2FirstEdit, 1, 13, 0,NetHeadFirstActivity.this);
				}
				break;
			case R.id.edit2_s:
				if (settingEntry.mode == 0) {
					showTimePicker(range2SecondEdit, 2, 14, 0,NetHeadFirstActivity.this);
				}
				break;
			case R.id.edit3_f:
				if (settingEntry.mode == 0) {
					showTimePicker(range3FirstEdit, 1, 20, 0,NetHeadFirstActivity.this);
				}
				break;
			case R.id.edit3_s:
				if (settingEntry.mode == 0) {
					showTimePicker(range3SecondEdit, 2, 22, 1,NetHeadFirstActivity.this);
				}
				break;
			}
		}
		return true;
	}
	
	/**
	 * 设置时间段输入框的内容
	 */
	private void setValue() {
		settingEntry.result = true;
		// The buffers are emptied first so that pressing Next again does not append to the
		// previous text.
		range1Buffer.delete(0, range1Buffer.length());
		range2Buffer.delete(0, range2Buffer.length());
		range3Buffer.delete(0, range3Buffer.length());
		// A fresh list holds exactly three entries, ranges 1 to 3 in order. Empty fields yield
		// "-", and fields holding A and B yield "A-B".
		settingEntry.time = new ArrayList<String>();
		range1Buffer.append(range1FirstEdit.getText()).append("-")
				.append(range1SecondEdit.getText());
		range2Buffer.append(range2FirstEdit.getText()).append("-")
				.append(range2SecondEdit.getText());
		range3Buffer.append(range3FirstEdit.getText()).append("-")
				.append(range3SecondEdit.getText());
		settingEntry.time.add(range1Buffer.toString());
		settingEntry.time.add(range2Buffer.toString());
		settingEntry.time.add(range3Buffer.toString());
	}
}
