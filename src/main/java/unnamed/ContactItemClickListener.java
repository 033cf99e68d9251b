/*
 * On a tap in the privacy contact list, records the phone number of the tapped entry in the
 * activity and shows dialog 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactItemClickListener
   implements AdapterView.OnItemClickListener
{
   final PrivacyContactsActivity activity;

   public ContactItemClickListener(PrivacyContactsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
   {
      // The position indexes the activity's contact entries, so that list must keep the same order
      // as the rows shown.
      PrivacyContactsActivity.setSelectedPhone(this.activity, ((ContactEntry)PrivacyContactsActivity.getContactEntries(this.activity).get(position)).contact.phone);
      // The phone number is set first, so it is already in place when the dialog is built.
      this.activity.onCreateDialog(1).show();
   }
}
