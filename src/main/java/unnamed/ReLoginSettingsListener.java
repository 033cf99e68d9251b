/*
 * Variant of the relogin click handler that setReLoginLayout(boolean) uses. It dismisses the
 * dialog and clears the same four lists and the list version, but it opens
 * HarassNewSettingActivity only when built with true, and it leaves the red preference alone.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassNewSettingActivity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

final class ReLoginSettingsListener implements View.OnClickListener {
   final FactoryDialog dialog;
   private final boolean showSettings;

    ReLoginSettingsListener(FactoryDialog factoryDialog, boolean z) {
      super();
      this.dialog = factoryDialog;
      this.showSettings = z;
   }

   public final void onClick(View v) {
      dialog.dismiss();
      BlackListManager.getInstance(this.dialog.mContext).clearBlacklist();
      WhiteListManager.getInstance(this.dialog.mContext).clearAll();
      RedListManager.getInstance(this.dialog.mContext).clearAll();
      NetContactsManager.getInstance(this.dialog.mContext).clearAll();
      NetHarassEntryService.getInstance(this.dialog.mContext).initListVer();
      // With false, the user stays on the current screen after the lists are cleared.
      if (showSettings) {
         Intent intent = new Intent(this.dialog.mContext, HarassNewSettingActivity.class);
         this.dialog.mContext.startActivity(intent);
      }
   }
}
