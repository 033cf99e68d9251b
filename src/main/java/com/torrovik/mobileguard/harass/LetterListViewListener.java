/*
 * Jumps the contact list to the first row of the touched index letter and shows that section's
 * label in the overlay. It then schedules OverlayThread to hide the overlay 1.5 seconds later.
 * Letters missing from alphaIndex do nothing.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;

import unnamed.ContactAdapter;
import unnamed.LetterChangeListener;

class LetterListViewListener implements LetterChangeListener {
    final HarassConstantBlackListActivity activity;

    LetterListViewListener(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        if (ContactAdapter.alphaIndex.get(s) != null) {
            int position = ContactAdapter.alphaIndex.get(s);
            activity.mContactList.setSelection(position);
            activity.overlay.setText(ContactAdapter.alphaLabels[position]);
            activity.overlay.setVisibility(View.VISIBLE);
            // Dropping the pending hide first restarts the delay, so quick swipes keep the overlay
            // visible.
            activity.handler.removeCallbacks(activity.overlayThread);
            // 延迟1.5秒后执行，让overlay为不可见
            activity.handler.postDelayed(activity.overlayThread, 1500);
        }
    }
}
