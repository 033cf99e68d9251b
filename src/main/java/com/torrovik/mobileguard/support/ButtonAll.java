package com.torrovik.mobileguard.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The full-width action button under the contact pickers.
 */
public class ButtonAll extends Button {

	public ButtonAll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setButtonText(CharSequence text) {
		setText(text);
	}
}
