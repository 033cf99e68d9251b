package com.torrovik.mobileguard.js;

import android.app.Activity;

public class MobileGuardActivity extends Activity {
}
