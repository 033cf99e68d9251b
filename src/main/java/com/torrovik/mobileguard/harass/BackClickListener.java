/*
 * Handles the title bar back button by finishing the activity; it sets no result of its own.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {
    final HarassConstantBlackListActivity activity;

    BackClickListener(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
