/*
 * Holds one contact row's views, including its letter header.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

final class ContactViewHolder2 {

	public CheckBox checkBox;

	TextView alpha;

	public TextView name;

	public TextView code;

}
