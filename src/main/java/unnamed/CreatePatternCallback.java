/*
 * Runs the two-step entry of a new gesture pattern: a first pattern of at least four points is
 * stored, and the next one must match it. All shared state lives on the activity and is reached
 * through its static accessors: the attempt count, the first-entered flag and the first password.
 * After each non-null detection, the pattern view is normally cleared 500 ms later. Once the
 * attempt count reaches 5, the activity's lockRunnable is posted after 2000 ms instead. A match
 * stores the new password, shows a dialog wired to the activity's confirm and cancel listeners,
 * and resets a positive stored preference counter to "0".
 */
package unnamed;

import android.util.Log;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;

import java.util.List;

public final class CreatePatternCallback implements PatternCallback {
	public CreatePatternCallback(CreateGestureNewPsdActivity activity)
	{
		this.activity = activity;
	}
	
	final CreateGestureNewPsdActivity activity;
	
	@Override
	public final void onPatternStarted() 
	{
		// Starting a new stroke cancels any pending delayed clear, so the pattern being drawn is
		// not wiped partway through.
		CreateGestureNewPsdActivity.getPatternView(activity).removeCallbacks(CreateGestureNewPsdActivity.getClearPatternRunnable(activity));
	}
	
	@Override
	public final void onPatternDetected(List<GesturePoint> points)
	{
		if(points != null){			
			// The count grows only on an accepted first entry. After five such entries, the view
			// is no longer cleared by the delayed runnable and the lock runnable takes over.
			if(CreateGestureNewPsdActivity.getAttemptCount(activity) >= 5){
				CreateGestureNewPsdActivity.getRetryHandler(activity).postDelayed(activity.lockRunnable, 2000);
			}
			else{
				CreateGestureNewPsdActivity.getPatternView(activity).postDelayed(CreateGestureNewPsdActivity.getClearPatternRunnable(activity), 500);				
			}			
		}
		
		// A null list does nothing. A non-null list of fewer than four points only shows the
		// length toast at the end.
		if(points!=null && points.size() >= 4){
			// The flag alternates between calls: false means this is the first entry, true means
			// this entry is the confirmation.
			if(!CreateGestureNewPsdActivity.isFirstEntered(activity)){
				CreateGestureNewPsdActivity.incrementAttemptCount(activity);
				//change UI
				CreateGestureNewPsdActivity.getLeftButton(activity).setEnabled(false);
				CreateGestureNewPsdActivity.getRightButton(activity).setEnabled(false);
				CreateGestureNewPsdActivity.getHintText(activity).setText("请再次输入密码");
				// The pattern is kept in its string form so that the confirmation can be compared
				// with equals.
				CreateGestureNewPsdActivity.setFirstPassword(activity, CreateGestureNewPsdActivity.patternToString(points));
				CreateGestureNewPsdActivity.setFirstEntered(activity, true);
				Log.e("PatternLog", "第一次：");
			}
			else if(CreateGestureNewPsdActivity.isFirstEntered(activity)){
				// The flag is cleared before comparing, so after either a match or a mismatch the
				// next detection is treated as a fresh first entry.
				CreateGestureNewPsdActivity.getHintText(activity).setText("请重新输入密码");
				CreateGestureNewPsdActivity.getRightButton(activity).setEnabled(true);
				CreateGestureNewPsdActivity.getLeftButton(activity).setEnabled(true);
				CreateGestureNewPsdActivity.setFirstEntered(activity, false);
				Log.e("PatternLog", "第二次：");
				if(CreateGestureNewPsdActivity.getFirstPassword(activity).equals(CreateGestureNewPsdActivity.patternToString(points)))
				{
					//change UI
					CreateGestureNewPsdActivity.getRightButton(activity).setEnabled(false);
					
					CreateGestureNewPsdActivity.setNewPassword(activity, CreateGestureNewPsdActivity.getFirstPassword(activity));						
					//show dialog
					CreateGestureNewPsdActivity.setDialog(activity, new FactoryDialog(activity));
					CreateGestureNewPsdActivity.getDialog(activity).setTitle(R.string.cmcc_warm);
					CreateGestureNewPsdActivity.getDialog(activity).setMsg("选择是，则密码修改成功 ，选择否，则将放弃修改密码");
					CreateGestureNewPsdActivity.getDialog(activity).setButtonText(R.id.btn_left, "是");
					CreateGestureNewPsdActivity.getDialog(activity).setButtonText(R.id.btn_right, "否");
					CreateGestureNewPsdActivity.getDialog(activity).setButtonVisibility(R.id.btn_right, true);
					CreateGestureNewPsdActivity.getDialog(activity).setButtonVisibility(R.id.btn_middle, false);
					CreateGestureNewPsdActivity.getDialog(activity).setButtonOnClickListener(R.id.btn_left, activity.confirmListener);
					CreateGestureNewPsdActivity.getDialog(activity).setButtonOnClickListener(R.id.btn_right, activity.cancelListener);
					CreateGestureNewPsdActivity.getDialog(activity).show();
					
					// An empty value is skipped. Any positive number, for example "3", is
					// overwritten with "0" and committed.
					String lockOpen = CreateGestureNewPsdActivity.getSharedPrefs(activity).getString("remeberMyPass", "");
					if (!lockOpen.equals("")){
						if (Integer.parseInt(lockOpen) > 0){
							CreateGestureNewPsdActivity.getPrefsEditor(activity).putString("remeberMyPass", "0");
							CreateGestureNewPsdActivity.getPrefsEditor(activity).commit();
						}
					}				
				}
				else{
					//change UI
					CreateGestureNewPsdActivity.showToast(activity, (CharSequence) "2次输入密码不一致,请重新输入！！");
					// Clearing the stored first pattern on a mismatch makes the user start again
					// from the first entry.
					CreateGestureNewPsdActivity.setFirstPassword(activity, "");
					CreateGestureNewPsdActivity.getLeftButton(activity).setEnabled(true);
					CreateGestureNewPsdActivity.getRightButton(activity).setEnabled(true);
				}
			}									
		}
		else if(points != null){
			CreateGestureNewPsdActivity.showToast(activity, (CharSequence) "输入长度不够，请重试");
		}
	}
	
	@Override
	public final void onPatternReset() 
	{
		// A reset also cancels a pending delayed clear, just as starting a new stroke does.
		CreateGestureNewPsdActivity.getPatternView(activity).removeCallbacks(CreateGestureNewPsdActivity.getClearPatternRunnable(activity));
	}
}
