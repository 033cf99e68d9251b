/*
 * Displays the user licence agreement from a bundled HTML asset in a WebView, with the title bar's
 * second button handled by TreatyFinishListener.
 */
package com.torrovik.mobileguard.home;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.TreatyFinishListener;

/**
 * 用户许可协议页
 */
public class SoftUseTreatyActivity extends Activity {
    private TitleBar titleBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_treaty);
        webView = (WebView) findViewById(R.id.web_view);
        // The android_asset path reads from the app package, so no network is needed.
        webView.loadUrl("file:///android_asset/user_treaty.htm");

        titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setButtonListeners(null, new TreatyFinishListener(this));
    }
}
