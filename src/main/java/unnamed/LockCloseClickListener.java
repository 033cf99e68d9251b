/*
 * Closes the lock window through SecurityApplication, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.js.SecurityApplication;

public final class LockCloseClickListener
         implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      SecurityApplication.hideLockWindow();
   }
}
