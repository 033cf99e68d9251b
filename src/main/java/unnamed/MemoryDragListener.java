/*
 * Handles touch on the memory floating ball and reads and writes its shared state through
 * `MemoryFloatingView`'s static accessors. On down, it records the start position and begins
 * blinking the blast area. On move, it drags the window; past 30 pixels it swaps the ball for the
 * drag view and shows the target area. It also aims the stand animation while the finger is in the
 * lower band. On up, it computes a throw angle and fires the blast if a drag ended inside the
 * band. A move of 20 pixels or less counts as a tap that opens an activity, and it then refreshes
 * and saves the position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.torrovik.mobileguard.deskfloating.DeskFloatingActivity;
import com.torrovik.mobileguard.deskfloating.MemoryFloatingView;
import com.torrovik.mobileguard.deskfloating.anim.LeBallSurfaceView;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.js.R;

public final class MemoryDragListener implements View.OnTouchListener {
	/**
	 * `downX` and `downY` are the raw position at `ACTION_DOWN`. They are not updated during
	 * moves, so every offset is the total since the finger went down.
	 */
	int downX;
	int downY;
	final MemoryFloatingView view;
	/**
	 * `startX` and `startY` are the window position at down; a move places the window at the start
	 * plus the total offset.
	 */
	int startX;
	int startY;
	/**
	 * Despite their names, these hold the latest move position and are used only for the
	 * drag-angle check.
	 */
	private float downRawX;
	private float downRawY;
	public MemoryDragListener(MemoryFloatingView paramMemoryFloatingView){
		view = paramMemoryFloatingView;
	}
	
	@Override
	@SuppressLint({"ResourceAsColor"})
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		
		// This setup runs on every event, not just on down. The stand animation is re-read from
		// the image, and the area params are rebuilt each time, anchored at x 0 and y equal to the
		// screen height in pixels.
		MemoryFloatingView.getStandImage(view).setImageResource(R.drawable.prepare_stand_anim);
		MemoryFloatingView.setStandAnimation(view, (AnimationDrawable)MemoryFloatingView.getStandImage(view).getDrawable());
		MemoryFloatingView.setAreaParams(view, new WindowManager.LayoutParams());
		MemoryFloatingView.getAreaParams(view).x = 0;
		MemoryFloatingView.getAreaParams(view).y = view.getResources().getDisplayMetrics().heightPixels;
		MemoryFloatingView.getAreaParams(view).type = 2003;
		MemoryFloatingView.getAreaParams(view).format = 1;
		MemoryFloatingView.getAreaParams(view).flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// The fade goes from full alpha to 0.1 over 1.5 seconds, and a repeat count of -1 repeats
		// it indefinitely. It is only started on down.
		Animation localAnimation = new AlphaAnimation(1.0F, 0.1F);
		localAnimation.setDuration(1500L);
		localAnimation.setRepeatCount(-1);
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
		  MemoryFloatingView.cancelPending(view);
		  MemoryFloatingView.prepareDrag(view);
		  int i=(int)paramMotionEvent.getRawX();
		  downX = i;
		  int j= (int) paramMotionEvent.getRawY();
		  downY = j;
		  startX = MemoryFloatingView.getWindowParams().x;
		  startY= MemoryFloatingView.getWindowParams().y;
		  // Dragging starts false, so the blast check on up needs at least one move event in
		  // between.
		  MemoryFloatingView.setDragging(view, false);
		  MemoryFloatingView.getBlastArea(view).setBackgroundResource(R.drawable.anim_blast_area);
		  MemoryFloatingView.getBlastArea(view).startAnimation(localAnimation);
		  // The start position is saved under `paramX` and `paramY`, keys separate from the
		  // `memory_lastx` and `memory_lasty` written on up.
		  SharedPreferences.Editor localEditor=MemoryFloatingView.getPreferences(view).edit();
		  localEditor.putInt("paramX", startX);
		  localEditor.putInt("paramY", startY);
		  localEditor.commit();
		  break;
		case MotionEvent.ACTION_UP:
			 // These offsets are measured from the down position and are used only for the tap
			 // test below.
			 int xOffset = (int) paramMotionEvent.getRawX() - downX;
			 int yOffset = (int) paramMotionEvent.getRawY() - downY;
			 MemoryFloatingView.setLastY(view, paramMotionEvent.getRawY());
		     MemoryFloatingView.setLastX(view,paramMotionEvent.getRawX());
		     MemoryFloatingView.getBlastArea(view).clearAnimation();
		     MemoryFloatingView.getBlastArea(view).setBackgroundColor(view.getResources().getColor(R.color.transparent));
		     //判断是否在指定区域，计算角度
		    if((MemoryFloatingView.getLastX(view))<= LeBallSurfaceView.screenHeight-200){ 
		       // The throw angle measures from the point (W/2−10, H−100), with W and H the screen
		       // width and height. Within 10 pixels of centre it is fixed at 270. For W=720 and
		       // H=1280, a release at (150, 980) gives slope (1180−980)/(350−150) = 1, so atan is
		       // 45 and the left branch gives 225.
		       if((MemoryFloatingView.getLastX(view))>=LeBallSurfaceView.screenWidth/2-10&(MemoryFloatingView.getLastX(view))<=LeBallSurfaceView.screenWidth/2+10 ){
		            MemoryFloatingView.throwAngle=270;
		           }else if((MemoryFloatingView.getLastX(view))<LeBallSurfaceView.screenWidth/2-10){
		               view.slope=(LeBallSurfaceView.screenHeight-100-MemoryFloatingView.getLastY(view))/(LeBallSurfaceView.screenWidth/2-10-(MemoryFloatingView.getLastX(view)));
		               MemoryFloatingView.throwAngle=(int) (Math.toDegrees(Math.atan(view.slope))+180.0);
		           }else if((MemoryFloatingView.getLastX(view))>LeBallSurfaceView.screenWidth/2+10&(MemoryFloatingView.getLastX(view))<LeBallSurfaceView.screenWidth){
		            // On the right, a release at (550, 980) gives slope 200/200 = 1, so the angle
		            // is 360−45 = 315.
		            view.slope=(LeBallSurfaceView.screenHeight-100-MemoryFloatingView.getLastY(view))/(MemoryFloatingView.getLastX(view)-(LeBallSurfaceView.screenWidth/2-10));
		            MemoryFloatingView.throwAngle=(int) (360.0-Math.toDegrees(Math.atan(view.slope)));
		       }
		      
		    }
		    // The blast band runs from two thirds of the screen height down to the height minus
		    // `bottomMargin`. For H=1280, 1280/3*2 is 852 with integer division, so the band is
		    // 852 to 1100. When `DeviceInfo` reports a height of 480 or less, the top moves up 60
		    // and the margin becomes 60.
		    int bottomMargin=180;
		    int topLine=LeBallSurfaceView.screenHeight/3*2;
		    if(DeviceInfo.getScreenHeight(this.view.getContext())<=480){
		       topLine=LeBallSurfaceView.screenHeight/3*2-60;
		       bottomMargin=60;
		    }
		    // The blast needs a drag plus a release inside the band. It plays the blast frames,
		    // notifies the listener, hides the drag view and posts message 2 one second later.
		    if(MemoryFloatingView.getLastY(view)>topLine&&MemoryFloatingView.isDragging(view)&&MemoryFloatingView.getLastY(view)<=LeBallSurfaceView.screenHeight-bottomMargin){
		        MemoryFloatingView.setBlastAnimation(view, (AnimationDrawable)MemoryFloatingView.getBlastImage(view).getDrawable());
		        MemoryFloatingView.getBlastImage(view).setVisibility(View.VISIBLE);
		        MemoryFloatingView.getBlastAnimation(view).start();
		        view.blastListener.onBlast(view);
		        MemoryFloatingView.getDragView(view).setVisibility(View.GONE);
		        MemoryFloatingView.getAnimHandler(view).sendEmptyMessageDelayed(2, 1000L);
		    }else if(MemoryFloatingView.getAreaView(view).isShown()){
		        MemoryFloatingView.getAreaView(view).setVisibility(View.GONE);
		        MemoryFloatingView.getDragView(view).setVisibility(View.GONE);
		        MemoryFloatingView.getBallView(view).setVisibility(View.VISIBLE);
		    }
		   // A tap opens the harass tab the message type names, otherwise the desk activity.
		       if(Math.abs(xOffset)<=20&&Math.abs(yOffset)<=20){
		            // A tap means at most 20 pixels on both axes. Message types 2 and 3 pick the
		            // harass tab; 10 and any other value open the desk activity.
		            switch(MemoryFloatingView.getMessageType()){
		            case 2:
		                Intent smsIntent = new Intent(view.getContext(), HarassMainActivity.class);
		                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
		               Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                view.getContext().startActivity(smsIntent);
		                HarassMainActivity.setViewId(R.id.tv_rubbish_sms);
		                // Clearing both pending counts and setting the type to 10 makes the next
		                // tap open the desk activity.
		                MemoryFloatingView.pendingSmsCount=0;
		                MemoryFloatingView.pendingCallCount=0;
		                MemoryFloatingView.setMessageType(10);
		                break;
		            case 3:
		                Intent callIntent = new Intent(view.getContext(), HarassMainActivity.class);
		                callIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
		               Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                view.getContext().startActivity(callIntent);
		                HarassMainActivity.setViewId(R.id.tv_harass_call);
		                MemoryFloatingView.pendingSmsCount=0;
		                MemoryFloatingView.pendingCallCount=0;
		                MemoryFloatingView.setMessageType(10);
		                break;
		            case 10:
		            default:
		            	Intent homeIntent = new Intent(view.getContext(), DeskFloatingActivity.class);
			            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
			           Intent.FLAG_ACTIVITY_NEW_TASK);
			            view.getContext().startActivity(homeIntent);
			            break;
		            }

		       }
		    // After every release, with or without a tap, message 1 is sent to the refresh
		    // handler, the view is updated, and the window position is saved.
		    MemoryFloatingView.getRefreshHandler(view).sendEmptyMessage(1);
		    view.updateView();
		    SharedPreferences.Editor localEditor2=MemoryFloatingView.getPreferences(view).edit();
		    localEditor2.putInt("memory_lastx", MemoryFloatingView.getWindowParams().x);
		    localEditor2.putInt("memory_lasty", MemoryFloatingView.getWindowParams().y);
		    localEditor2.commit();
			
			
		  break;
		case MotionEvent.ACTION_MOVE:
			// 手指移动的时候更新小悬浮窗的位置
			int xOffset2 = (int) paramMotionEvent.getRawX() - downX ;
			int yOffset2 = (int) paramMotionEvent.getRawY() - downY;
			// For example, with `startX` 300, `downX` 500 and a raw X now of 540, the window moves
			// to x 340.
			MemoryFloatingView.getWindowParams().x = (startX + xOffset2);
			MemoryFloatingView.getWindowParams().y = (startY + yOffset2);
			// Any move, even one pixel, marks the ball as dragging, which makes a later blast
			// possible.
			MemoryFloatingView.setDragging(view, true);
			try {
				MemoryFloatingView.windowManager.updateViewLayout(MemoryFloatingView.getFloatingView(), MemoryFloatingView.getWindowParams());
			} catch (IllegalArgumentException localIllegalArgumentException) {
			}
			// Past 30 pixels on either axis, the drag view replaces the ball. The target area gets
			// the freshly built params if it is already showing; otherwise it is made visible.
			if ((Math.abs(xOffset2) > 30) || (Math.abs(yOffset2) > 30)) {
				MemoryFloatingView.getDragView(view).setVisibility(View.VISIBLE);
				MemoryFloatingView.getBallView(view).setVisibility(View.GONE);
				if (MemoryFloatingView.getAreaView(view).isShown()) {
					MemoryFloatingView.windowManager.updateViewLayout(MemoryFloatingView.getAreaView(view), MemoryFloatingView.getAreaParams(view));
				}
				else
					MemoryFloatingView.getAreaView(view).setVisibility(View.VISIBLE);
			}
			downRawX= paramMotionEvent.getRawX();
			downRawY= paramMotionEvent.getRawY();
			// These are the same band thresholds as on release, plus per-side angle offsets that
			// also shrink on screens 480 pixels high or less.
			int moveBottomMargin=180;
			int moveTopLine=LeBallSurfaceView.screenHeight/3*2;
			int rightBase=140;
			int leftOffset=40;
			if(DeviceInfo.getScreenHeight(view.getContext())<=480){
				moveTopLine=LeBallSurfaceView.screenHeight/3*2-60;
				moveBottomMargin=60;
				rightBase=130;
				leftOffset=20;
			}
			//角度计算
			if(downRawY>moveTopLine&&downRawY<=LeBallSurfaceView.screenHeight-moveBottomMargin){
					// The drag angle is 50 within 10 pixels of centre. On the left it is atan
					// minus `leftOffset`; on the right it is `rightBase` minus atan. For W=720 and
					// H=1280, a finger at (150, 980) gives 45−40 = 5, and at (550, 980) gives
					// 140−45 = 95. Inside the band, the stand animation starts and animation
					// message 1 is posted, and the break skips the stop below.
					if(downRawX>=LeBallSurfaceView.screenWidth/2-10&downRawX<=LeBallSurfaceView.screenWidth/2+10 ){
						view.dragAngle=50F;
					}else if(downRawX<LeBallSurfaceView.screenWidth/2-10){
						view.dragSlope=(LeBallSurfaceView.screenHeight-100-downRawY)/(LeBallSurfaceView.screenWidth/2-10-downRawX);
						view.dragAngle=(int) (Math.toDegrees(Math.atan(view.dragSlope))-leftOffset);
					}else if(downRawX>LeBallSurfaceView.screenWidth/2+10&downRawX<LeBallSurfaceView.screenWidth){
						view.dragSlope=(LeBallSurfaceView.screenHeight-100-downRawY)/(downRawX-(LeBallSurfaceView.screenWidth/2-10));
						view.dragAngle=(int) (rightBase-Math.toDegrees(Math.atan(view.dragSlope)));
					}
					MemoryFloatingView.getStandAnimation(view).start();
					MemoryFloatingView.getAnimHandler(view).sendEmptyMessage(1);
					break;
			}
			// Outside the band, the stand animation is stopped.
			MemoryFloatingView.getStandAnimation(view).stop();
			break;
		default:
			break;
		  }
		  // Returning true consumes every event, so down, move and up all reach this listener.
		  return true;
		}
}
