/*
 * Holds the views of one single-permission row: header, summary line, hidden button strip and its
 * three buttons. SingleListAdapter finds them once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SingleListViewHolder {
    LinearLayout softTitleLayout;
    LinearLayout hiddenLayout;
    LinearLayout forbidLayout;
    LinearLayout queryLayout;
    LinearLayout allowLayout;
    ImageView icon;
    ImageView itemImage;
    TextView packageName;
    TextView detail;
    TextView softName;
    TextView softNumber;
    final SingleListAdapter adapter;
    SingleListViewHolder(SingleListAdapter paramSingleListAdapter) {
        this.adapter=paramSingleListAdapter;
    }
}
