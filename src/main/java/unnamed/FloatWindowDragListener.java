/*
 * Touch listener that drags the caller float window. It tracks raw screen coordinates between
 * events and shifts the service's shared layoutParams by each increment. On release it saves the
 * final position to preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

/**
 * 为窗口添加拖动
 */
public final class FloatWindowDragListener implements View.OnTouchListener {

	int downX;
	int downY;

	final WindowFloatPhoneCallService service;

	public FloatWindowDragListener(WindowFloatPhoneCallService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			SharedPreferences.Editor editor = WindowFloatPhoneCallService.getPreferences(service).edit();
			editor.putInt("lastx", service.layoutParams.x);
			editor.putInt("lasty", service.layoutParams.y);
			// commit writes synchronously, so lastx and lasty are stored before this method
			// returns.
			editor.commit();
			break;
		case MotionEvent.ACTION_MOVE:
			int nowX = (int) event.getRawX();
			int nowY = (int) event.getRawY();
			int movedX = nowX - downX;
			int movedY = nowY - downY;
			// Example: a down at x=100 and a move to 130 shift x by 30 and set downX to 130, so a
			// next move to 135 adds only 5.
			service.layoutParams.x = service.layoutParams.x + movedX;
			service.layoutParams.y = service.layoutParams.y + movedY;
			// 更新悬浮窗位置
			WindowFloatPhoneCallService.windowManager.updateViewLayout(WindowFloatPhoneCallService.getFloatView(service), service.layoutParams);
			// 更新开始的位置
			downX = nowX;
			downY = nowY;
			break;
		default:
			break;
		}
		return true;
	}

}
