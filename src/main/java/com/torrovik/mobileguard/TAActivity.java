package com.torrovik.mobileguard;

import android.app.Activity;

public class TAActivity extends Activity {
	public TAApplication getTAApplication() {
		return (TAApplication) getApplication();
	}
}
