/*
 * Holds the text view of one FactoryUpAdapter row, which is attached to the row as its tag.
 */
package unnamed;

import android.widget.TextView;

/**
 * 厂商升级文本条目的ViewHolder
 * 
 */
final class AdapterViewHolder {
    /**
     * 厂商升级内容
     */
    TextView textView;

    final FactoryUpAdapter adapter;

    AdapterViewHolder(final FactoryUpAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
