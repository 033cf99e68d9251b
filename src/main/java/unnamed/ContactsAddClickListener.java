/*
 * Shows dialog 0 of the privacy contacts activity on each click. onCreateDialog is called
 * directly, so every click makes a new dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactsAddClickListener
   implements View.OnClickListener
{
   final PrivacyContactsActivity activity;

   public ContactsAddClickListener(PrivacyContactsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view)
   {
      this.activity.onCreateDialog(0).show();
   }
}
