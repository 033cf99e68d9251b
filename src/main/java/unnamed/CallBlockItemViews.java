/*
 * Holds the child views of one blocked-call row so CallBlockAdapter can reuse them from the row's
 * tag without searching the layout again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CallBlockItemViews {
    public TextView locationView;
    public TextView phoneView;
    public TextView timeView;
    public ImageView pointImage;
    public LinearLayout hideLayout;
    public LinearLayout hideDelete;
    /**
     * Hidden by CallBlockAdapter, together with hideMore, for numbers that fail its action check.
     */
    public LinearLayout hideRecovery;
    public LinearLayout hideMore;
    public TextView reasonView;
    public ImageView flagRemarkedImage;
}
