package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.SmsEntry;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists SMS entries with checkboxes and tracks clicked rows in selected.
 */
public final class SmsListAdapter2 extends ArrayAdapter {
    private final List entries;
    private final LayoutInflater inflater;
    private String name;
    private boolean showCheckbox = true;
    
    /**
     * Filled only by row clicks. Entries checked beforehand are absent until they are clicked.
     */
    public List<SmsEntry> selected;

    public SmsListAdapter2(Context context, List list)
    {
        this(context, list, (byte) 0);
        
        // This is already the field's default value.
        showCheckbox = true;
    }
    
    /**
     * The byte argument is unused.
     */
    private SmsListAdapter2(Context context, List entries, byte b)
    {
        super(context, R.layout.listitem_phonemanager_sms_list, entries);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.entries = entries;
        selected = new ArrayList<SmsEntry>();
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
      SmsListItemHolder holder;
      if (convertView == null)
      {
        holder = new SmsListItemHolder((byte) 0);
        // Passing parent with false applies the list's layout params without attaching the row.
        convertView = inflater.inflate(R.layout.listitem_phonemanager_sms_list, parent, false);
        holder.checkBox = ((CheckBox)convertView.findViewById(R.id.check));
        holder.subjectView = ((TextView)convertView.findViewById(R.id.subject));
        holder.fromView = ((TextView)convertView.findViewById(R.id.from));
        holder.dateView = ((TextView)convertView.findViewById(R.id.date));
        holder.reportTypeView = ((TextView)convertView.findViewById(R.id.reportType));
        // Visibility is set only at inflation, so recycled rows keep the value they were created
        // with.
        holder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        convertView.setTag(holder);
      }
      else
      {
        holder = (SmsListItemHolder)convertView.getTag();
      }
      SmsEntry entry = (SmsEntry)entries.get(position);
      holder.subjectView.setText(entry.getBody());
      // Falls back to the address when the name is null or empty. name is a field reused across
      // rows.
      if ((entry.getName() != null) && (!entry.getName().equals("")))
        name = entry.getName();
      else
        name = entry.getAddress();
      holder.fromView.setText(name);
      Date date = new Date(entry.getDate());
      // Shows month-day and time only; the year is dropped.
      SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
      holder.dateView.setText(format.format(date));
      // The reason is shown only when the entry is checked and the reason is non-empty.
      if ((entry.getReportReason() != null) && (entry.isChecked()) && (!entry.getReportReason().equals("")))
      {
        holder.reportTypeView.setVisibility(View.VISIBLE);
        holder.reportTypeView.setText(entry.getReportReason());
      }
      else
      {
        holder.reportTypeView.setVisibility(View.GONE);
      }
      holder.checkBox.setChecked(entry.isChecked());
      // A new listener is created per bind, so it holds the entry for this position.
      convertView.setOnClickListener(new SmsItemClickListener2(this, entry));
      return convertView;
    }
}
