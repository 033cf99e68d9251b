/*
 * Maps the checked radio button to the mode field of the activity's setting entry: radiobutton1
 * sets 0 and radiobutton2 sets 1. Any other id leaves the mode as it was.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torrovik.mobileguard.harass.net.NetHeadFirstActivity;
import com.torrovik.mobileguard.js.R;

/**
 * 监听模式单选按钮的变化
 */

 public final class ModeRadioListener implements RadioGroup.OnCheckedChangeListener{

	final NetHeadFirstActivity activity;

	public ModeRadioListener(NetHeadFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		checkedId = group.getCheckedRadioButtonId();
		RadioButton irb = (RadioButton) this.activity.findViewById(checkedId);
		switch (irb.getId()) {
		case R.id.radiobutton1:
			NetHeadFirstActivity.getSettingEntry(this.activity).mode=0;
			break;
		case R.id.radiobutton2:
			NetHeadFirstActivity.getSettingEntry(this.activity).mode=1;
			break;
		default:
			break;
		}
	}
}
