/*
 * Locks one app in three steps. First, onPreExecute adds the app's package name to the lock DAO on
 * the UI thread. Next, doInBackground only waits 610 ms, just longer than the 600 ms slide started
 * by PrivacyApplockLockItemClickListener. Last, onPostExecute moves the app from the unlocked
 * adapter to the locked adapter and refreshes both count labels.
 */
package unnamed;

import android.os.AsyncTask;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

import java.util.Calendar;

final  class PrivacyApplockLockTask extends AsyncTask {  
	private final FileInfo appInfo;
	final PrivacyApplockLockItemClickListener itemClickListener;
	
    PrivacyApplockLockTask(final PrivacyApplockLockItemClickListener listener, final FileInfo copyAppInfo) {
   	  itemClickListener=listener;
    	appInfo = copyAppInfo;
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
            // The database write has already happened, so the move is applied while the app is
            // still unlocked in the list; a second tap on the same row does not add it twice.
            if (PrivacyApplockActivity.getUnlockedApps(itemClickListener.activity).contains(appInfo)) {
            		PrivacyApplockActivity.getUnlockedAdapter(itemClickListener.activity).removeItem(appInfo);
                    PrivacyApplockActivity.getLockedAdapter(itemClickListener.activity).addItem(appInfo);
                    // The click time is recorded only when a row actually moved.
                    PrivacyApplockActivity.setLastClickTime(itemClickListener.activity, currentTime);
            }
            // Both counts are refreshed even when nothing moved; for example, 10 unlocked and 2
            // locked become 9 and 3 after one move.
            itemClickListener.activity.unlockedCountText.setText("未加锁程序:" + PrivacyApplockActivity.getUnlockedApps(itemClickListener.activity).size() + "个");
            itemClickListener.activity.lockedCountText.setText("已加锁程序:" + PrivacyApplockActivity.getLockedApps(itemClickListener.activity).size() + "个");    
    }

    @Override
    protected final void onPreExecute() {
            super.onPreExecute();
            String lindex = appInfo.path;
            // The package name kept in path is the value written to the lock store.
            PrivacyApplockActivity.getAppLockDao(itemClickListener.activity).add(lindex);

    }
}
