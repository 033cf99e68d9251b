/*
 * Unlocks one app in three steps. First, onPreExecute deletes the app's package name from the lock
 * DAO on the UI thread. Next, doInBackground only waits 610 ms, just longer than the 600 ms slide
 * started by PrivacyApplockUnlockItemClickListener. Last, onPostExecute moves the app from the
 * locked adapter to the unlocked adapter and refreshes both count labels.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

import java.util.Calendar;

final  class PrivacyApplockUnlockTask extends AsyncTask {
	final PrivacyApplockUnlockItemClickListener itemClickListener;
	private final FileInfo appInfo;
	
    PrivacyApplockUnlockTask(final PrivacyApplockUnlockItemClickListener listener, final FileInfo appInfoCopy) {
   	  itemClickListener=listener;
   	  appInfo = appInfoCopy;
    }
    @Override
    protected final Object doInBackground(final Object... params) {
        try {
                // If the sleep is interrupted, the stack trace is printed and the task still goes
                // on to onPostExecute.
                Thread.sleep(610L);
        } catch (final InterruptedException dbs) {
                dbs.printStackTrace();
        }
        return null;
    }
    @Override
    protected final void onPostExecute(final Object result) {
            super.onPostExecute(result);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // The database delete has already run, so the move is applied while the app is still
            // locked in the list; a second tap on the same row does not add it twice.
            if (PrivacyApplockActivity.getLockedApps(itemClickListener.activity).contains(appInfo)) {
                    PrivacyApplockActivity.getLockedAdapter(itemClickListener.activity).removeItem(appInfo);
                    PrivacyApplockActivity.getUnlockedAdapter(itemClickListener.activity).addItem(appInfo);
                    // The click time is recorded only when a row actually moved.
                    PrivacyApplockActivity.setLastClickTime(itemClickListener.activity, currentTime);
            }
            // Both counts are refreshed even when nothing moved; for example, 9 unlocked and 3
            // locked become 10 and 2 after one move.
            itemClickListener.activity.unlockedCountText.setText("未加锁程序:" + PrivacyApplockActivity.getUnlockedApps(itemClickListener.activity).size() + "个");
            itemClickListener.activity.lockedCountText.setText("已加锁程序:" + PrivacyApplockActivity.getLockedApps(itemClickListener.activity).size() + "个");    
    }

    @Override
    protected final void onPreExecute() {
            super.onPreExecute();
            String lindex = appInfo.path;
            // The package name kept in path is the value removed from the lock store.
            PrivacyApplockActivity.getAppLockDao(itemClickListener.activity).delete(lindex);

    }
}
