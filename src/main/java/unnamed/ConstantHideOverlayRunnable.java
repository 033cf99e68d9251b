/*
 * Hides the letter overlay of the contact blacklist screen. ConstantLetterChangeListener posts it
 * with a delay, so the overlay disappears once letter touches stop.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyConstantBlackListActivity;

public final class ConstantHideOverlayRunnable
   implements Runnable
{
   final PrivacyConstantBlackListActivity activity;

   private ConstantHideOverlayRunnable(PrivacyConstantBlackListActivity activity)
   {
      this.activity = activity;
   }

   /**
    * The byte argument is ignored; this constructor only forwards to the private one.
    */
   public ConstantHideOverlayRunnable(PrivacyConstantBlackListActivity activity, byte marker)
   {
      this(activity);
   }

   @Override
   public final void run()
   {
      // GONE removes the overlay from the layout as well as hiding it.
      PrivacyConstantBlackListActivity.getLetterOverlay(this.activity).setVisibility(View.GONE);
   }
}
