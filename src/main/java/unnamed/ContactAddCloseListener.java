/*
 * Closes the add-contact input activity on any click, without saving the typed name or phone.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactAddInputActivity;

public final class ContactAddCloseListener
  implements View.OnClickListener
{
  final PrivacyContactAddInputActivity activity;

  public ContactAddCloseListener(PrivacyContactAddInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
