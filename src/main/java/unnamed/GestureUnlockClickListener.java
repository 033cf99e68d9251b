/*
 * Click handler on the gesture unlock screen. It opens AppWillOpenActivity for the same package,
 * passed as the "mypackname" extra, only when the password given at construction is empty;
 * otherwise it shows a refusal toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.privacy.AppWillOpenActivity;
import com.torrovik.mobileguard.privacy.AppWillOpenGestureActivity;

public final class GestureUnlockClickListener implements View.OnClickListener {
	public GestureUnlockClickListener(AppWillOpenGestureActivity activity, String psd)
	{
		this.activity = activity;
		this.password = psd;
	}
	
	private final String password;
	final AppWillOpenGestureActivity activity;
	@Override
	public final void onClick(View v) 
	{
		// Calling equals on the field requires psd to be non-null.
		if (password.equals("")) {
			Intent app_look_intent = new Intent(activity.getApplicationContext(), AppWillOpenActivity.class);
			app_look_intent.putExtra("mypackname", AppWillOpenGestureActivity.getPackName(activity));
			activity.startActivity(app_look_intent);
			// Finishing removes the gesture screen, so back does not return to it.
			activity.finish();
		}					
		else
		{
			Toast.makeText(activity.getApplicationContext(), "您不能选择数字密码解锁", Toast.LENGTH_SHORT).show();
		}
	}

}
