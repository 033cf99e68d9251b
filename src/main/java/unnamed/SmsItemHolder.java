package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one harass SMS row's child views, so getView looks them up only when it inflates a row.
 */
public final class SmsItemHolder {
	public TextView numberView;
	public ImageView reportedIcon;
	public ImageView pointIcon;
	public TextView contentView;
	public TextView reasonView;
	public LinearLayout hideLayout;
	public LinearLayout deleteLayout;
	public LinearLayout recoveryLayout;
	public LinearLayout moreLayout;
	public LinearLayout smsLayout;
}
