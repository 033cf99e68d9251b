/*
 * Handles the two buttons of the import prompt (dialog 1), and both buttons close that dialog
 * first. The left button starts AddBlackTask, which also copies the numbers' call and SMS history
 * into the block logs and deletes it from the device. The middle button starts InsertBlackTask,
 * which only records the numbers.
 */
package com.torrovik.mobileguard.harass;

import android.view.View;
import android.view.View.OnClickListener;

import com.torrovik.mobileguard.js.R;

class AddBlackDialogListener implements OnClickListener {
    final HarassConstantBlackListActivity activity;

    AddBlackDialogListener(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                if ((activity.dialog != null) && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                new AddBlackTask(this).execute("");
                break;
            case R.id.btn_middle:
                if ((activity.dialog != null) && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                new InsertBlackTask(this).execute("");
                break;
            default:
                break;
        }
    }
}
