/*
 * A TitleBar subclass that adds only a reference to the right-hand button, looked up by id.
 */
package com.torrovik.mobileguard.ui.privacy.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

public class PrivacyTitleBar extends TitleBar {

	public PrivacyTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * Field initializers run after the TitleBar constructor returns, so this lookup sees child
	 * views added by that constructor.
	 */
	private Button rightButton = (Button) findViewById(R.id.tb_rightbtn); 

	
}
