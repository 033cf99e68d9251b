package com.torrovik.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.TitleBarTip;

/**
 * Title bar of most screens: left (back) button tb_leftbtn, title, right button tb_rightbtn, and
 * notice tips below. The layout is inflated in the constructor, so subclasses can look up the
 * buttons in field initializers. The title comes from android:text in the layout. The right
 * button stays hidden until it gets a listener.
 * Callers name one action several ways; each action has one method, the other names call it.
 */
public class TitleBar extends LinearLayout {

	private Button leftButton;
	private Button rightButton;
	private TextView titleText;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
		leftButton = (Button) findViewById(R.id.tb_leftbtn);
		rightButton = (Button) findViewById(R.id.tb_rightbtn);
		titleText = (TextView) findViewById(R.id.title);
		rightButton.setVisibility(View.GONE);
		if (attrs != null) {
			int res = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
			setTitle(res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID_NS, "text"));
		}
	}

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	/** The left button is the back button (shown from the start): setting its listener shows it. */
	public void setOnBackClickListener(View.OnClickListener l) {
		leftButton.setOnClickListener(l);
		showBackButton();
	}

	/** The right button shows when it gets a listener and hides with a null one. */
	public void setOnRightClickListener(View.OnClickListener l) {
		rightButton.setOnClickListener(l);
		rightButton.setVisibility(l == null ? View.GONE : View.VISIBLE);
	}

	/** Right listener first, then left (back) listener. */
	public void setListeners(View.OnClickListener right, View.OnClickListener left) {
		setOnRightClickListener(right);
		setOnBackClickListener(left);
	}

	public void showBackButton() {
		leftButton.setVisibility(View.VISIBLE);
	}

	public void hideRightButton() {
		rightButton.setVisibility(View.GONE);
	}

	public void setOnTitleClickListener(View.OnClickListener l) {
		titleText.setOnClickListener(l);
	}

	/** Shows a notice tip under the bar; a click on it (once it has a listener) removes it. */
	public void setNotice(String notice) {
		TitleBarTip tip = new TitleBarTip(this, getContext());
		tip.setTipText(notice);
		addView(tip);
	}

	public void onTipClick(View tip) {
		removeView(tip);
	}

	/** Text, if not empty, and listener of the left (close) button. */
	public void setLeftButton(String text, View.OnClickListener l) {
		if (text != null && text.length() > 0)
			leftButton.setText(text);
		setOnBackClickListener(l);
	}

	public void setBackClickListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setBackListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setBackOnClickListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setOnLeftClickListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setLeftButtonListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setLeftButtonOnClickListener(View.OnClickListener l) { setOnBackClickListener(l); }
	public void setRightButtonListener(View.OnClickListener l) { setOnRightClickListener(l); }
	public void setRightButton(String text, View.OnClickListener l) { setOnRightClickListener(l); if (text != null) rightButton.setText(text); }
	public void setButtonListeners(View.OnClickListener right, View.OnClickListener left) { setListeners(right, left); }
	public void setButton(View.OnClickListener right, View.OnClickListener left) { setListeners(right, left); }
	public void setTitleText(CharSequence title) { setTitle(title); }
	public void showLeftButton() { showBackButton(); }
	public void setup() { showBackButton(); }
	public void setupDefault() { showBackButton(); }
	public void init() { showBackButton(); }
	public void refresh() { showBackButton(); }
}
