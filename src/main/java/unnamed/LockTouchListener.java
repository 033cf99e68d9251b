/*
 * Forwards only finger-up events from the lock view to SecurityApplication and consumes every
 * touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torrovik.mobileguard.js.SecurityApplication;

public final class LockTouchListener
         implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case MotionEvent.ACTION_UP:
         SecurityApplication.handleLockTouchUp();
         break;
      default:
         break;
      }

      // Consuming every action keeps the later events of a gesture coming to this listener.
      return true;
   }
}
