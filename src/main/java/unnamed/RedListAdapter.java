package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.HarassRedListActivity;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds red-list entries. The row's delete button asks first, removes the entry (cloud list or
 * local table with its RedNumSharedPreference key) and sends message 0 to the handler.
 */
public final class RedListAdapter extends BaseAdapter {
	Context context;
	Handler handler;
	List<RedListEntity> items;
	LayoutInflater inflater;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	public RedListAdapter(HarassRedListActivity activity, List<RedListEntity> items, Handler handler) {
		this.context = activity;
		this.items = items;
		this.handler = handler;
		this.inflater = LayoutInflater.from(activity);
	}

	public void setItems(List<RedListEntity> data) {
		this.items = data;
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.black_white_list_item, null);
		}
		final RedListEntity item = items.get(position);
		TextView numberView = (TextView) convertView.findViewById(R.id.phone_number);
		if (!TextUtils.isEmpty(item.getDisplayName())) {
			numberView.setText(item.getDisplayName() + " " + item.getPhoneNumber());
		} else {
			numberView.setText(item.getPhoneNumber());
		}
		convertView.findViewById(R.id.intercept_mode).setVisibility(View.GONE);
		LinearLayout timeLayout = (LinearLayout) convertView.findViewById(R.id.ll_last_update_time);
		if (item.getDateTime() > 0) {
			timeLayout.setVisibility(View.VISIBLE);
			((TextView) convertView.findViewById(R.id.tv_last_update_time))
					.setText(dateFormat.format(new Date(item.getDateTime())));
		} else {
			timeLayout.setVisibility(View.GONE);
		}
		((Button) convertView.findViewById(R.id.btn_delete)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final FactoryDialog dialog = new FactoryDialog(context,
						context.getResources().getString(R.string.cmcc_warm),
						context.getResources().getString(R.string.balck_confirm_delete));
				dialog.mBtnOK.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						items.remove(item);
						if (NetHarassEntryService.getInstance(context).getNetHeadSettingPhone()) {
							RedListManager.getInstance(context).deleteRedNum(item.getPhoneNumber());
						} else {
							RedHistoryDal.getInstance(context).delete(item.getId());
						}
						notifyDataSetChanged();
						handler.sendEmptyMessage(0);
					}
				});
				dialog.mBtnCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		return convertView;
	}
}
