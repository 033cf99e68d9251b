/*
 * Holds the icon, lock badge and name views of one locked-app list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder
{
  ImageView icon;
  ImageView lockIcon;
  TextView packageName;
  
  AppViewHolder(LockedAppAdapter paramLockedAppAdapter) {  }
}
