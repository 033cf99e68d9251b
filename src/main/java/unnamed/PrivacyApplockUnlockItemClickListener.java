/*
 * Handles a tap on a row of the locked-apps list. It broadcasts the database-changed action,
 * slides the row to the left over 600 ms and starts a PrivacyApplockUnlockTask, which removes the
 * lock and moves the row to the unlocked list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import com.torrovik.mobileguard.privacy.PrivacyApplockActivity;

public final  class PrivacyApplockUnlockItemClickListener implements
		AdapterView.OnItemClickListener {
	final PrivacyApplockActivity activity;
	public PrivacyApplockUnlockItemClickListener(final PrivacyApplockActivity activityCopy) 
	{
		activity = activityCopy;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        //广播通知监听，数据发生变化，用来在其他地方通过监听这条广播改变数据		
		activity.sendBroadcast(new Intent("com.torrovik.mobileguard.database.changed"));		
       //通过点击的位置拿到需要解锁的App信息		
        final FileInfo appInfo = (FileInfo) activity.lockedList.getItemAtPosition(position);        
        // The app is read from activity.lockedList rather than from parent. The animation slides
        // the row one full width to the left, with no vertical movement.
        TranslateAnimation alpha = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        alpha.setDuration(600);
        view.startAnimation(alpha);
        // execute() runs onPreExecute, which deletes the package from the lock DAO, before it
        // returns, so the broadcast above is sent ahead of that delete.
        new PrivacyApplockUnlockTask(this, appInfo).execute();
	}		
}
