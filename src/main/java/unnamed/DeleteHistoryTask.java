/*
 * Deletes the stored call and SMS history of one black-list number on a background thread, behind
 * a non-cancellable progress dialog. On completion it notifies the adapter's listener through
 * onSuccess.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.CallHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;

import java.util.List;

final class DeleteHistoryTask extends AsyncTask {
	
	DeleteHistoryTask(ConfirmDeleteClickListener parent, BlackListEntity entity) {
		this.parent = parent;
		this.entity = entity;
		progressDialog = new ProgressDialog(parent.adapter.context);
	}

	final ConfirmDeleteClickListener parent;
	private final BlackListEntity entity;
    ProgressDialog progressDialog;

	@Override
	protected final Object doInBackground(Object... params) {
		// The list is fetched before its rows are deleted, so it still holds every record passed
		// on to CallHistoryBackup.backupCallList.
		List<CallHistoryEntity> callHistoryList = parent.adapter.callHistoryDal.getByNumber(entity.getPhoneNumber());
		for (CallHistoryEntity temp : callHistoryList) {
			parent.adapter.callHistoryDal.delete(temp.getId());
		}
		CallHistoryBackup.backupCallList(parent.adapter.context, callHistoryList);
		// SMS records are read and passed to SmsProvider.insertSmsList before the stored SMS
		// history for the number is deleted.
		List<SmsHistoryEntity> list = parent.adapter.smsHistoryDal.getByNumber(entity.getPhoneNumber());
		SmsProvider.insertSmsList(parent.adapter.context, list);
		// 删除短信日志
		parent.adapter.smsHistoryDal.deletByNumber(entity.getPhoneNumber());
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground; the dialog closes before onSuccess so the
		// caller can refresh the screen.
		progressDialog.dismiss();
		parent.adapter.listener.onSuccess();
		super.onPostExecute((String)result);
    }

	@Override
	protected final void onPreExecute() {
		progressDialog.setCancelable(false);
		progressDialog.show();
		super.onPreExecute();
	}
}
