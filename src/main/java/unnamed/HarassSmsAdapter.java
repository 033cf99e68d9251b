package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import java.util.List;

/**
 * Binds HarassListItem rows. The delete, recovery and more actions all report through the
 * ListEventListener passed in.
 */
public final class HarassSmsAdapter extends BaseAdapter {
	
	private Context context;
	private List<HarassListItem> items;
	ListEventListener callback;
	/**
	 * One listener instance is shared by every row's action views.
	 */
	View.OnClickListener itemClickListener = new ItemClickListener2(this);
	
	/**
	 * Every getView call overwrites this, so it holds the position bound most recently, not
	 * necessarily the row that was clicked.
	 */
	int position;
	
	public HarassSmsAdapter(Context context, List<HarassListItem> items, ListEventListener callback) {
		this.context = context;
		this.items = items;
		this.callback = callback;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		this.position = position;
		
		SmsItemHolder holder;
		// Only new rows inflate and look up child views. Recycled rows reuse the holder stored in
		// their tag.
		if (convertView == null) {
			holder = new SmsItemHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.activity_harass_sms_item1, null);
			holder.smsLayout = (LinearLayout) convertView.findViewById(R.id.sms_adapter);
			holder.numberView = (TextView) convertView.findViewById(R.id.number);
			holder.reportedIcon = (ImageView) convertView.findViewById(R.id.already_report);
			holder.pointIcon = (ImageView) convertView.findViewById(R.id.point);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			holder.reasonView = (TextView) convertView.findViewById(R.id.reson);
			holder.hideLayout = (LinearLayout) convertView.findViewById(R.id.hideLayout);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.hide_delete);
			holder.recoveryLayout = (LinearLayout) convertView.findViewById(R.id.hide_recovery);
			holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.hide_more);
			convertView.setTag(holder);
		} else {
			holder = (SmsItemHolder) convertView.getTag();
		}
		String phone = items.get(position).phone;
		// A non-empty contact name is appended in parentheses, giving "number(name)". Otherwise
		// the bare number is shown.
		String name = ContactsHelper.getContactNameForNumber(context, items.get(position).number);
		if(name != null && !"".equals(name)){
			holder.numberView.setText(items.get(position).number + "("+ name + ")");
		}else{
			holder.numberView.setText(items.get(position).number);
		}
		
		// Only categories 0 and 1 set the dot. Any other value keeps the icon left by the recycled
		// row.
		switch (items.get(position).category) {
			case 0:
				holder.pointIcon.setImageResource(R.drawable.point_orange);
				break;
			case 1:
				holder.pointIcon.setImageResource(R.drawable.point_gray);
				break;
		}
		
		// Likewise, only states 0 and 1 change the reported icon's visibility.
		switch (items.get(position).reportedState) {
			case 0:
				holder.reportedIcon.setVisibility(View.INVISIBLE);
				break;
			case 1:
				holder.reportedIcon.setVisibility(View.VISIBLE);
				break;
		}
		
		// Content is parsed as HTML, so markup in the message is rendered rather than shown
		// literally.
		holder.contentView.setText(Html.fromHtml(items.get(position).content));
		holder.reasonView.setText(items.get(position).reason);
		
		// expanded is a boxed Boolean, so a null value throws when unboxed here. True clips
		// content to three lines with an ellipsis and hides the action row. False shows the full
		// text and the actions.
		if (items.get(position).expanded) {
			holder.contentView.setMaxLines(3);
			holder.contentView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.hideLayout.setVisibility(View.GONE);
		} else {
			holder.contentView.setMaxLines(Integer.MAX_VALUE);
			holder.contentView.setEllipsize(null);
			holder.smsLayout.setBackgroundColor(0xfff3f3f3);
			holder.hideLayout.setVisibility(View.VISIBLE);
			
			// The callback is told the list end was reached only when the last row is bound while
			// not expanded.
			if (position == getCount() - 1) {
				callback.onScrollEnd(position);
			}
		}
		
		// Deleted items hide the recovery action.
		if (items.get(position).deleted) {
			holder.recoveryLayout.setVisibility(View.GONE);
		} else {
			holder.recoveryLayout.setVisibility(View.VISIBLE);
		}
		
		// The position is refreshed on every bind because action views are recycled between rows.
		holder.deleteLayout.setTag(position);
		holder.recoveryLayout.setTag(position);
		holder.moreLayout.setTag(position);
		holder.deleteLayout.setOnClickListener(itemClickListener);
		holder.recoveryLayout.setOnClickListener(itemClickListener);
		holder.moreLayout.setOnClickListener(itemClickListener);
		
		return convertView;
	}
}
