/*
 * Background task behind the middle button of the import prompt. It turns each selected contact
 * into a calls-and-SMS blacklist entry with region and timestamp, without touching call or SMS
 * history. Entries go to crashlist in net mode or straight into BlackHistoryDal otherwise.
 * onPostExecute then shows a success toast, returns crashlist as the addblacklist result in net
 * mode, and finishes the activity.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.js.R;

import java.io.Serializable;

/**
 * 批量导入黑名单
 */
class InsertBlackTask extends AsyncTask<String, String, String> {

    final AddBlackDialogListener listener;
    ProgressDialog pd;

    InsertBlackTask(AddBlackDialogListener addBlackDialogListener) {
        this.listener = addBlackDialogListener;
        pd = new ProgressDialog(listener.activity);
    }

    @Override
    protected void onPreExecute() {
        pd.setCancelable(false);
        pd.show();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // contacts is the checked list here, because onClick replaced it with
        // mAdapter.checkedContacts before any dialog could be shown.
        for (ContactsEntry contact : listener.activity.contacts) {
            BlackListEntity black = new BlackListEntity();
            black.setPhoneNumber(contact.getCode());
            black.setDisplayName(contact.getName());
            black.setBlockedType(BlockEntries.Calls_Sms);
            black.setAttribution(listener.activity.mRegionUtils.getRegion(contact.getCode()));
            black.setDateTime(System.currentTimeMillis());

            // NetFlag was read once in onCreate, so a setting change while the screen is open does
            // not change where entries go.
            if (listener.activity.NetFlag) {
                listener.activity.crashlist.add(black);
            } else {
                listener.activity.mBlackHistoryDal.insert(black);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (!listener.activity.isFinishing()) {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
        Toast.makeText(listener.activity.getApplicationContext(),
                R.string.add_2_black_success, Toast.LENGTH_SHORT)
                .show();
        if (listener.activity.NetFlag) {
            Intent intent = new Intent();
            intent.putExtra("addblacklist", (Serializable) listener.activity.crashlist);
            listener.activity.setResult(Activity.RESULT_OK, intent);
        }
        listener.activity.finish();
        super.onPostExecute(result);
    }
}
