/*
 * Holds the views of one report row. It is created once per inflated row and kept in its tag, so
 * rebinding skips view lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ReportViewHolder {

    final ReportAdapter adapter;

    ReportViewHolder(ReportAdapter adapter) {
        this.adapter = adapter;
    }

    TextView number;
    ImageView reportIcon;
    TextView type;
    LinearLayout blockType;
    TextView content;
    CheckBox checkBox;
}
