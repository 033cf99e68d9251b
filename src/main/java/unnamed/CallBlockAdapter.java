/*
 * Binds a list of blocked-call records to list rows. Each row shows the number, optionally with
 * the contact name, the reason text with a remark label, the record's remark in bold, a coloured
 * dot by type and a local or network intercept label. Row action buttons share one click listener,
 * which reads the row index from each button's tag and forwards the click to the
 * ListEventListener. NumberRemarkDal is queried on every bind to decide the remark label and the
 * remarked flag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.dal.NumberRemarkDal;
import com.torrovik.mobileguard.harass.entity.NumberRemarkEntity;
import com.torrovik.mobileguard.js.R;

import java.util.List;

public final class CallBlockAdapter extends BaseAdapter {
	
	/**
	 * Keeps the given list by reference, so later changes to it show on the next bind; the
	 * NumberRemarkDal instance is fetched once here.
	 */
	public CallBlockAdapter(Context context, ListEventListener listener, List<HarassInfo> entryList) {
		this.context = context;
		items = entryList;
		this.listener = listener;
	    remarkDal = NumberRemarkDal.getInstance(context);
	}
	
	private Context context;
	private List<HarassInfo> items;
	private NumberRemarkDal remarkDal;
    /**
     * A single listener serves every row; this works only because getView stores the row index in
     * each action button's tag before attaching it.
     */
    View.OnClickListener childClickListener = new ChildViewClickListener(this);
	ListEventListener listener;
    /**
     * Index of the row bound most recently; ChildViewClickListener falls back to it when a clicked
     * view carries no Integer tag.
     */
    int position;

	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public final void setItems(List<HarassInfo> list) {
		items = list;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Rebuilds every visible field on each call, because a recycled row still holds the previous
	 * row's values.
	 */
	@Override
	public final View getView(int arg0, View arg1, ViewGroup arg2) {
		// Records the row bound most recently.
		position = arg0;
		CallBlockItemViews views;
		String content = null;
		String name = null;
		// A fresh row inflates the layout and caches its child views in a CallBlockItemViews held
		// in the row's tag; a recycled row reads them back from the tag.
		if (arg1 == null) {
			views = new CallBlockItemViews();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1 = inflater.inflate(R.layout.call_block_list_item, null);
			views.phoneView = (TextView) arg1.findViewById(R.id.phone_number);
			views.pointImage = (ImageView) arg1.findViewById(R.id.point);
			views.hideLayout = (LinearLayout) arg1.findViewById(R.id.hideLayout);
			views.hideDelete = (LinearLayout) arg1.findViewById(R.id.hide_delete);
			views.hideRecovery = (LinearLayout) arg1.findViewById(R.id.hide_recovery);
			views.hideMore = (LinearLayout) arg1.findViewById(R.id.hide_more);
			views.flagRemarkedImage = (ImageView) arg1.findViewById(R.id.flag_remarked);
			views.reasonView = (TextView) arg1.findViewById(R.id.reson);
			views.timeView = (TextView) arg1.findViewById(R.id.time);
			views.locationView = (TextView) arg1.findViewById(R.id.location);
			arg1.setTag(views);
		} else {
			views = (CallBlockItemViews) arg1.getTag();
		}
		name = items.get(arg0).code;
		String contactName = ContactsHelper.getContactNameForNumber(context, items.get(arg0).phoneNumber);
		// numbers containing special characters get no recovery / more actions
		boolean hideActions = PhoneNumbers2.isValidPhoneNumber(items.get(arg0).phoneNumber);
		// When isValidPhoneNumber returns false, the character scan decides instead; a null number
		// stays false here.
		if (!hideActions) {
			String number = items.get(arg0).phoneNumber;
			Log.d("devuser", "number:" + number);
			hideActions = number != null && (number.contains("!") || number.contains("@") || number.contains("*")
					|| number.contains("#") || number.contains("$") || number.contains("%") || number.contains("^")
					|| number.contains("&") || number.contains("(") || number.contains(")"));
		}
		if (hideActions) {
			views.hideRecovery.setVisibility(View.GONE);
			views.hideMore.setVisibility(View.GONE);
			// A null or empty number is shown as the personal_number string instead.
			if (TextUtils.isEmpty(items.get(arg0).phoneNumber)) {
				views.phoneView.setText(context.getResources().getString(R.string.personal_number));
			} else {
				views.phoneView.setText(items.get(arg0).phoneNumber);
			}
		} else {
			views.hideRecovery.setVisibility(View.VISIBLE);
			views.hideMore.setVisibility(View.VISIBLE);
			
			String phoneAndName = items.get(arg0).phoneNumber;
			// With number "5550100" and contact name "Home" the row reads "5550100(Home)"; with no
			// contact name, only the number.
			if (contactName == null || "".equals(contactName)) {
				views.phoneView.setText(phoneAndName);
			} else {
				views.phoneView.setText(new StringBuilder(String.valueOf(phoneAndName)).append("(").append(contactName).append(")").toString());
			}
		}

		// When a remark record exists for the number, its code picks a label that is appended to
		// the reason text.
		NumberRemarkEntity remarkEntity = remarkDal.getByNumber(items.get(arg0).phoneNumber);

		if (remarkEntity != null) {
	        switch (remarkEntity.getRemark()) {
    		case 2:
    			content = context.getResources().getString(R.string.reprot_call_rb1);
    			break;
    		case 3:
    			content = context.getResources().getString(R.string.reprot_call_rb2);
    			break;
    		case 13:
    			content = context.getResources().getString(R.string.reprot_call_rb3);
    			break;
    		case 1:
    			content = context.getResources().getString(R.string.reprot_call_rb4);
    			break;
    		case 14:
    			content = context.getResources().getString(R.string.reprot_call_rb5);
    			break;
    		case 10:
    			content = context.getResources().getString(R.string.reprot_call_rb7);
    			break;
    		}
            // For reason "R" and label "L" the text becomes "R [L]".
            views.timeView.setText(new StringBuilder(String.valueOf(items.get(arg0).reason)).append(" [").append(content).append("]").toString());
        } else {
        	views.timeView.setText(items.get(arg0).reason);
        }
		
        views.reasonView.setText(Html.fromHtml(String.format("<font color='#4e4e4e'><b>%s</b></font>", items.get(arg0).remark)));

		switch (items.get(arg0).type) {
		case 0:
			views.pointImage.setImageResource(R.drawable.point_orange);
			break;
		case 1:
			views.pointImage.setImageResource(R.drawable.point_gray);
			break;
		}

		// A checked record hides the action layout; an unchecked one shows it, and binding the
		// last row then reports its index to onScrollEnd.
		if (items.get(arg0).checked) {
			views.hideLayout.setVisibility(View.GONE);
		} else {
			views.hideLayout.setVisibility(View.VISIBLE);

			if (arg0 == getCount() - 1) {
				// 拖动到指定的拖动区域，需要做一个标志
				listener.onScrollEnd(arg0);
			}
		}
		
        // A count of 0 gives the local_intercept label; any other count gives net_intercept.
        if (items.get(arg0).count == 0) { 
        	views.locationView.setText(R.string.local_intercept);
        } else {
        	views.locationView.setText(R.string.net_intercept);
        }

		// Each action button carries its row index so the shared listener can report which row was
		// clicked.
		views.hideDelete.setTag(arg0);
		views.hideRecovery.setTag(arg0);
		views.hideMore.setTag(arg0);

		views.hideDelete.setOnClickListener(childClickListener);
		views.hideRecovery.setOnClickListener(childClickListener);
		views.hideMore.setOnClickListener(childClickListener);

		// The remarked flag shows exactly when a remark record exists for the number.
		if (remarkDal.getByNumber(items.get(arg0).phoneNumber) != null) {
            views.flagRemarkedImage.setVisibility(View.VISIBLE);
		} else {
            views.flagRemarkedImage.setVisibility(View.GONE);
		}
		return arg1;
	}
}
