package com.torrovik.mobileguard.permissionlib.support;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.TipView;

/**
 * The permission screens' title bar: the shared one, whose tips (TipView) remove themselves.
 */
public class TitleBar extends com.torrovik.mobileguard.support.TitleBar {

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void removeTip(TipView tip) {
		onTipClick(tip);
	}
}
