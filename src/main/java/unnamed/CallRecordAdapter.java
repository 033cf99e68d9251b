/*
 * Shows call records as checkable rows with caller text, time and an optional report reason, and
 * keeps checkedEntries as the selection. A row tap goes to CallRecordClickListener, which flips
 * the record's checked flag, rebinds the list and updates checkedEntries. getView then draws the
 * checkbox and the reason from that flag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.CallsEntry;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CallRecordAdapter extends ArrayAdapter {
	
	private final LayoutInflater inflater;
		
	private final List entries;
	
	/**
	 * Starts empty even when records arrive already checked; only row taps add or remove entries.
	 */
	public List<CallsEntry> checkedEntries;
	
	private Context context;
	
	/**
	 * Only ever assigned true, so checkboxes are always shown.
	 */
	private boolean checkVisible = true;
	
	public CallRecordAdapter(Context context, final List entries) {
		super(context, R.layout.listitem_phonemanager_record_call, entries);
		this.checkVisible = true;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.entries = entries;
		this.checkedEntries = new ArrayList<CallsEntry>();

	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View rootView = convertView;
		CallRecordViewHolder holder;
		if (rootView == null) {
			
			holder = new CallRecordViewHolder();
			rootView = inflater.inflate(R.layout.listitem_phonemanager_record_call, parent, false);
			holder.checkBox = (CheckBox)rootView.findViewById(R.id.check);
			holder.remarks = (TextView)rootView.findViewById(R.id.remarks);
			holder.callFrom = (TextView)rootView.findViewById(R.id.call_from);
			holder.callDate = (TextView)rootView.findViewById(R.id.call_date);
			holder.checkBox.setVisibility(this.checkVisible?View.VISIBLE:View.GONE);
			holder.reportType = (TextView)rootView.findViewById(R.id.reportType);
			rootView.setTag(holder);

		} else {
			holder = (CallRecordViewHolder) rootView.getTag();
		}
		
		CallsEntry entry = (CallsEntry) entries.get(position);
		// The remarks line shows the raw address only for numbers that isValidPhoneNumber rejects;
		// INVISIBLE keeps its space in the row.
		if (PhoneNumbers2.isValidPhoneNumber(entry.getAddress())) {
			holder.remarks.setVisibility(View.INVISIBLE);
		} else {
			holder.remarks.setVisibility(View.VISIBLE);
			holder.remarks.setText(entry.getAddress());
		}
        
        this.senderName = context.getResources().getString(R.string.phone_unnamed);
		
		if (entry.getSender() != null && !entry.getSender().equals("")) {
			this.senderName = entry.getSender();
		}
        // Caller text is a fixed label for accepted numbers; otherwise it is the sender when
        // non-empty, else the address. For example, sender "" and address 555 shows 555.
        if (PhoneNumbers2.isValidPhoneNumber(entry.getAddress())) {
        	holder.callFrom.setText(context.getString(R.string.personal_number));
        } else {
        	String info = entry.getSender();
        	if (info == null || info.equals("")) {
        		info = entry.getAddress();
        		holder.callFrom.setText(info);
        	} else {
        		holder.callFrom.setText(this.senderName);
        	}
        }

        Date time = new Date(entry.getDate());
        // Month-day and 24-hour time with no year, built again on each bind.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        holder.callDate.setText(format.format(time));
		
        // The reason shows only while the record is checked and the reason is non-empty; otherwise
        // GONE removes it from the layout.
        if (entry.getReportReason() != null && entry.isChecked() && !entry.getReportReason().equals("")) {
            holder.reportType.setVisibility(View.VISIBLE);
            holder.reportType.setText(entry.getReportReason());
        } else {
        	holder.reportType.setVisibility(View.GONE);
        }
		
		holder.checkBox.setChecked(entry.isChecked());
		rootView.setOnClickListener(new CallRecordClickListener(this, entry));
		
		return rootView;
	}
	
	/**
	 * Rewritten on every bind, so it only holds a meaningful sender name while getView runs.
	 */
	private String senderName;
	
}
