/*
 * Click handler for the relogin dialog's left button. It dismisses the dialog, clears the black,
 * white, red and network contact lists, resets the list version, opens HarassNewSettingActivity
 * and then sets the local red preference, all through the dialog's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.harass.HarassNewSettingActivity;
import com.torrovik.mobileguard.harass.dal.RedNumSharedPreference;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

final class ReLoginDismissListener implements View.OnClickListener {
   ReLoginDismissListener(FactoryDialog factoryDialog) {
      super();
      this.dialog = factoryDialog;
   }

   final FactoryDialog dialog;

   public final void onClick(View v) {
      // Dismissal comes first, and the clearing calls below still run during this same click.
      dialog.dismiss();
      BlackListManager.getInstance(this.dialog.mContext).clearBlacklist();
      WhiteListManager.getInstance(this.dialog.mContext).clearAll();
      RedListManager.getInstance(this.dialog.mContext).clearAll();
      NetContactsManager.getInstance(this.dialog.mContext).clearAll();
      NetHarassEntryService.getInstance(this.dialog.mContext).initListVer();
      Intent intent = new Intent(this.dialog.mContext, HarassNewSettingActivity.class);
      this.dialog.mContext.startActivity(intent);
      RedNumSharedPreference.getInstance(this.dialog.mContext).setLocalRed();
   }
}
