/*
 * Jumps the contact blacklist list to the section of a touched index letter and briefly shows that
 * letter in an overlay. It uses the adapter's static letter-to-position map, plus a delayed
 * ConstantHideOverlayRunnable to hide the overlay again.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantLetterChangeListener
   implements LetterChangeListener
{
   final PrivacyConstantBlackListActivity activity;

   private ConstantLetterChangeListener(PrivacyConstantBlackListActivity activity)
   {
      this.activity = activity;
   }

   /**
    * The byte parameter is not used.
    */
   public ConstantLetterChangeListener(PrivacyConstantBlackListActivity activity, byte marker)
   {
      this(activity);
   }

   @Override
   public final void onTouchingLetterChanged(String letter)
   {
      // A letter with no entry in the map is ignored, so the list does not move and no overlay
      // appears.
      if (ConstantBlackListAdapter.letterPositions.get(letter) != null)
      {
         // For example, if "C" maps to 12, the list selects row 12 and the overlay shows
         // itemLetters[12].
         int sectionPosition = ((Integer)ConstantBlackListAdapter.letterPositions.get(letter)).intValue();
         PrivacyConstantBlackListActivity.getContactList(this.activity).setSelection(sectionPosition);
         PrivacyConstantBlackListActivity.getLetterOverlay(this.activity).setText(ConstantBlackListAdapter.itemLetters[sectionPosition]);
         PrivacyConstantBlackListActivity.getLetterOverlay(this.activity).setVisibility(View.VISIBLE);
         // Removing the pending hide before reposting it restarts the 1500 ms timer. The overlay
         // therefore stays up while the finger keeps moving and hides 1.5 s after the last letter
         // change.
         PrivacyConstantBlackListActivity.getHandler(this.activity).removeCallbacks(PrivacyConstantBlackListActivity.getHideOverlayRunnable(this.activity));
         PrivacyConstantBlackListActivity.getHandler(this.activity).postDelayed(PrivacyConstantBlackListActivity.getHideOverlayRunnable(this.activity), 1500L);
      }
   }
}
