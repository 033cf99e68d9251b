package com.torrovik.mobileguard;

import android.support.v4.app.FragmentActivity;

public class TAFragmentActivity extends FragmentActivity {
	public TAApplication getTAApplication() {
		return (TAApplication) getApplication();
	}
}
