package com.torrovik.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

/**
 * A settings row: title and summary (android:title, android:summary in the layout) and a check
 * box. The row takes the clicks; its owner toggles it and stores isChecked().
 */
public class CheckBoxPreference extends LinearLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	private TextView titleText;
	private TextView summaryText;
	private CheckBox checkBox;

	public CheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.support_checkbox_preference, this);
		titleText = (TextView) findViewById(R.id.cbp_title);
		summaryText = (TextView) findViewById(R.id.cbp_summary);
		checkBox = (CheckBox) findViewById(R.id.cbp_checkbox);
		setClickable(true);
		titleText.setText(attrText(context, attrs, "title"));
		setSummary(attrText(context, attrs, "summary"));
	}

	private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
		if (attrs == null)
			return null;
		int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
		return res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID_NS, name);
	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void toggle() {
		setChecked(!isChecked());
	}

	/** An empty summary hides its line. */
	public void setSummary(CharSequence summary) {
		summaryText.setText(summary);
		summaryText.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void setSummary(int resId) { setSummary(getContext().getText(resId)); }
	public void setCheckedState(boolean checked) { setChecked(checked); }
	public void setSummaryText(CharSequence summary) { setSummary(summary); }
}
