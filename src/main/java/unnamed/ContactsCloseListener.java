/*
 * Closes the privacy contacts activity on any click of the view this listener is set on.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactsCloseListener
   implements View.OnClickListener
{
   final PrivacyContactsActivity activity;

   public ContactsCloseListener(PrivacyContactsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      this.activity.finish();
   }
}
