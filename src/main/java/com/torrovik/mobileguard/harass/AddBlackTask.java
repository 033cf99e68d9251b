/*
 * Background task behind the left button of the import prompt. It shows a progress dialog that
 * cannot be cancelled and runs add2Black off the UI thread. It then shows a success toast, returns
 * the collected entries through the result intent in net mode, and finishes the activity.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;

import java.io.Serializable;

/**
 * 加入黑名单
 */
class AddBlackTask extends AsyncTask<String, String, String> {
    final AddBlackDialogListener listener;
    ProgressDialog pd;

    AddBlackTask(AddBlackDialogListener addBlackDialogListener) {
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
        listener.activity.add2Black();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        // The toast, the result and finish still run when the activity is already finishing; only
        // the dismiss is skipped then.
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
            // In net mode add2Black only fills crashlist, so this extra is where the new entries
            // go.
            intent.putExtra("addblacklist", (Serializable) listener.activity.crashlist);
            listener.activity.setResult(Activity.RESULT_OK, intent);
        }
        listener.activity.finish();
        super.onPostExecute(result);
    }

}
