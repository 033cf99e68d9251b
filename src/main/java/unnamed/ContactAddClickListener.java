/*
 * Saves a privacy contact typed into the add screen. Both buttons build a fresh PrivacyContact
 * from the name and phone inputs and store it in the activity. The left button passes it to
 * commitContact(). The middle button writes it to the store directly, shows a success toast,
 * broadcasts the change, closes the confirm dialog and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactAddInputActivity;

public final class ContactAddClickListener
  implements View.OnClickListener
{
  final PrivacyContactAddInputActivity activity;

  public ContactAddClickListener(PrivacyContactAddInputActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_left:
      // A new contact object is made on every press, so an earlier one is never reused.
      PrivacyContactAddInputActivity.setContact(this.activity, new PrivacyContact());
      PrivacyContactAddInputActivity.getContact(this.activity).name = PrivacyContactAddInputActivity.getInputName(this.activity);
      PrivacyContactAddInputActivity.getContact(this.activity).phone = PrivacyContactAddInputActivity.getInputPhone(this.activity);
      this.activity.commitContact(PrivacyContactAddInputActivity.getContact(this.activity));
      break;
    case R.id.btn_middle:
      PrivacyContactAddInputActivity.setContact(this.activity, new PrivacyContact());
      PrivacyContactAddInputActivity.getContact(this.activity).name = PrivacyContactAddInputActivity.getInputName(this.activity);
      PrivacyContactAddInputActivity.getContact(this.activity).phone = PrivacyContactAddInputActivity.getInputPhone(this.activity);
      // In this branch the store is written on the UI thread rather than in a background task.
      PrivacyContactAddInputActivity.getContactStore(this.activity).addPrivacyContact(PrivacyContactAddInputActivity.getContact(this.activity));
      Toast.makeText(this.activity, R.string.commit_privacy_success, 0).show();
      // The broadcast follows the store write, the same order the commit tasks use.
      Intent intent = new Intent("com.torrovik.privacy.contact");
      this.activity.sendBroadcast(intent);
      // The confirm dialog is dismissed before finish(), so it is not left attached to a closing
      // activity.
      PrivacyContactAddInputActivity.getConfirmDialog(this.activity).dismiss();
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
