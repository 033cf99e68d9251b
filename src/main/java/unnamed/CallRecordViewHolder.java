/*
 * Caches one call-record row's views so recycled rows skip findViewById lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

final class CallRecordViewHolder {

	public CheckBox checkBox;
	
	public TextView remarks;
	
	public TextView callFrom;
	
	public TextView callDate;
	
	public TextView reportType;
	
	
}
