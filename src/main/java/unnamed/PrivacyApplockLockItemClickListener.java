/*
 * Handles a tap on a row of the unlocked-apps list. It broadcasts the database-changed action,
 * slides the row to the right over 600 ms and starts a PrivacyApplockLockTask, which stores the
 * lock and moves the row to the locked list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

public final  class PrivacyApplockLockItemClickListener implements
		AdapterView.OnItemClickListener {
	final PrivacyApplockActivity activity;
	
	public PrivacyApplockLockItemClickListener(final PrivacyApplockActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        //广播通知监听，数据发生变化，用来在其他地方通过监听这条广播改变数据		
		activity.sendBroadcast(new Intent("com.torrovik.mobileguard.database.changed"));		
       //通过点击的位置拿到需要加锁的App信息		
        final FileInfo appInfo = (FileInfo) activity.unlockedList.getItemAtPosition(position);        
        // The app is read from activity.unlockedList rather than from parent. The animation slides
        // the row one full width to the right, with no vertical movement.
        TranslateAnimation alpha = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        alpha.setDuration(600);
        view.startAnimation(alpha);         
        // execute() runs onPreExecute, which adds the package to the lock DAO, before it returns,
        // so the broadcast above is sent ahead of that write.
        new PrivacyApplockLockTask(this, appInfo).execute();
	}		
}
