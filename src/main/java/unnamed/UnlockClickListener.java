/*
 * Checks the lock window's password input against the stored lock password; on a match it clears
 * the lock, notifies and hides the window, otherwise it shows the hint.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torrovik.mobileguard.js.SecurityApplication;

public final class UnlockClickListener
        implements View.OnClickListener {
   private final TextView passwordHint;

   public UnlockClickListener(TextView passwordHint) {
      this.passwordHint = passwordHint;
   }

   @Override
   public final void onClick(View view) {
      String input = SecurityApplication.getPasswordInput().getText().toString().trim();
      // The input is trimmed but compared case-sensitively, so " abc " matches abc while ABC does
      // not.
      if(SecurityApplication.getLockSettings().getPassword().equals(input)) {
         SecurityApplication.getLockSettings().setLocked(false);
         SecurityApplication.notifyUnlocked();
         SecurityApplication.hideLockWindow();
      } else {
         this.passwordHint.setVisibility(View.VISIBLE);
      }
   }
}
