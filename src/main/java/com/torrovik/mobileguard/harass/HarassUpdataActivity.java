/*
 * An activity whose onCreate only runs the BaseActivity setup and sets no content view of its own.
 */
package com.torrovik.mobileguard.harass;

import android.os.Bundle;

import com.torrovik.mobileguard.js.BaseActivity;

public class HarassUpdataActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	}
}
