/*
 * Scrolls the privacy contact list to the first row for the touched index letter, using only the
 * letter's first character.
 */
package unnamed;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactsActivity;

public final class ContactsLetterListener
   implements LetterChangeListener
{
   final PrivacyContactsActivity activity;

   public ContactsLetterListener(PrivacyContactsActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onTouchingLetterChanged(String letter)
   {
      // The letter must be non-empty, since its first character is read. A result of -1 means no
      // row starts with that letter, and the list stays where it is.
      int sectionPosition = this.activity.letterIndex.getPositionForLetter(letter.charAt(0));
      if (sectionPosition != -1)
         this.activity.contactList.setSelection(sectionPosition);
   }
}
