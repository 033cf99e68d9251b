/*
 * Lets the floating report view be dragged by touch, and treats a short press as a tap that opens
 * the report activity and dismisses the view.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torrovik.mobileguard.harass.HarassReportBlackActivity;
import com.torrovik.mobileguard.service.ReportNumberView;

	public final class ReportViewDragListener implements View.OnTouchListener {
		/**
		 * Press position, used on release to tell a tap from a drag.
		 */
		int downX;
		int downY;
		final ReportNumberView reportView;

		public ReportViewDragListener(ReportNumberView view) {
			this.reportView = view;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.lastX = (int) event.getRawX();// 获取x坐标
				this.lastY = (int) event.getRawY();// 获取y坐标

				this.downX = (int) event.getRawX();// 获取x坐标
				this.downY = (int) event.getRawY();// 获取y坐标
				break;

			case MotionEvent.ACTION_MOVE:
				// 获取相对屏幕的坐标，即以屏幕左上角为原点
				int dx = (int) event.getRawX() - this.lastX;
				int dy = (int) event.getRawY() - this.lastY;

				// Each move shifts the window by the change since the previous event. lastX and
				// lastY are reset after the update so that the same distance is not applied twice.
				WindowManager.LayoutParams layoutParams = ReportNumberView
						.getParams(this.reportView);
				layoutParams.x += dx; // 更新layoutParams.x坐标
				layoutParams.y += dy; // 更新layoutParams.y坐标
				// 更新悬浮球控件位置
				this.reportView.windowManager.updateViewLayout(
						ReportNumberView.getFloatView(this.reportView),
						ReportNumberView.getParams(this.reportView)); 

				this.lastX = (int) event.getRawX();// 获取x坐标
				this.lastY = (int) event.getRawY();// 获取y坐标

				break;
			case MotionEvent.ACTION_UP:
				// 获取相对屏幕的坐标，即以屏幕左上角为原点
				int upx = (int) event.getRawX() - this.downX;
				int upy = (int) event.getRawY() - this.downY;

				// Example: down at (100,200) and up at (115,210) gives 15 and 10, both within 20,
				// so it is a tap. Up at (130,200) gives 30 and only ends a drag.
				if (Math.abs(upx) > 20 || Math.abs(upy) > 20)
				{
					break;
				}

				Intent intent = new Intent(ReportNumberView.getAppContext(reportView), HarassReportBlackActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ReportNumberView.getAppContext(reportView).startActivity(intent);
				this.reportView.dismiss();
				break;
			}
			// Returning true consumes each event, so the MOVE and UP events after a DOWN keep
			// arriving.
			return true;
		}

		/**
		 * Raw position of the previous event during a drag.
		 */
		int lastX;
		int lastY;
	}
