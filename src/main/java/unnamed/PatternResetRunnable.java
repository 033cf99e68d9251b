/*
 * Runnable that only clears the drawn pattern on the create-pattern activity's pattern view.
 */
package unnamed;

import com.torrovik.mobileguard.privacy.CreateGestureNewPsdActivity;

public final class PatternResetRunnable implements Runnable {

	public PatternResetRunnable(CreateGestureNewPsdActivity activity)
	{
		this.activity = activity;
	}
	
	final CreateGestureNewPsdActivity activity;
	@Override
	public final void run() 
	{
		CreateGestureNewPsdActivity.getPatternView(activity).clearPattern();
	}

}
