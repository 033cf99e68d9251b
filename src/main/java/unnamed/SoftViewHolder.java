/*
 * Caches a row's child views so that SoftEntryAdapter.getView looks them up once per inflated row
 * instead of on every bind.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class SoftViewHolder {
    public CheckBox checkBox;
    public TextView packageNameView;
    public TextView appNameView;
    public TextView sizeView;
    public ImageView iconView;
}
