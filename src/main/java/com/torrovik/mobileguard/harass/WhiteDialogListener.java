package com.torrovik.mobileguard.harass;

import android.view.View;
import android.view.View.OnClickListener;

import com.torrovik.mobileguard.js.R;

/**
 * Handles the white-list conflict dialog (id 0).
 */
class WhiteDialogListener implements OnClickListener {
    final HarassConstantBlackListActivity activity;

    WhiteDialogListener(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // The left button removes the conflicting numbers from the white list and shows
                // the import dialog next. The middle button only dismisses activity.dialog.
                activity.deleteFromWhite();
                if ((activity.dialog != null) && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                activity.onCreateDialog(1).show();
                break;
            case R.id.btn_middle:
                if ((activity.dialog != null) && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
