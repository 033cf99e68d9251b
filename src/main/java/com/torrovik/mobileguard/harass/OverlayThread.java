/*
 * Hides the letter overlay; LetterListViewListener posts it through the activity's handler after
 * each letter touch.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

class OverlayThread implements Runnable {
    final HarassConstantBlackListActivity activity;

    OverlayThread(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void run() {
        activity.overlay.setVisibility(View.GONE);
    }
}
