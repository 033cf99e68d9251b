package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.HarassWhiteListActivity;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds whitelist entries. Per-row listeners capture both the entity and its position at bind
 * time.
 */
public final class WhiteListAdapter extends BaseAdapter {
	Context context;
	Handler handler;
	List<WhiteListEntity> items;
	LayoutInflater inflater;
	/**
	 * Delete confirmations read and write this activity's cache and return lists.
	 */
	HarassWhiteListActivity activity;
	/**
	 * 白名单条目被点击弹出框
	 */
	FactoryDialog dialog;
	NetHarassEntryService harassService;
	WhiteHistoryDal whiteHistory;
	/**
	 * 时间格式化
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	/**
	 * 短信拦截历史记录
	 */
	SmsHistoryDal smsHistory;
	/**
	 * 电话拦截历史记录
	 */
	CallHistoryDal callHistory;
	
	private Resources resources;
	
	/**
	 * Looks up the region for a number. Carrier text comes from the static
	 * PhoneRegionLookup.getCarrier.
	 */
	PhoneRegionLookup phoneInfo;
	
	public WhiteListAdapter(Context context, List<WhiteListEntity> items, Handler han,HarassWhiteListActivity act) {
		this.context = context;
		this.harassService = NetHarassEntryService.getInstance(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.resources = context.getResources();
		this.activity=act;
		handler=han;
		whiteHistory = WhiteHistoryDal.getInstance(context);
		smsHistory = SmsHistoryDal.getInstance(context);
		callHistory = CallHistoryDal.getInstance(context);
		phoneInfo = PhoneRegionLookup.getInstance(context);
	}
	
	/**
	 * Replaces the backing list without calling notifyDataSetChanged.
	 */
	public void setItems(List<WhiteListEntity> data) {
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
		WhiteListItemHolder holder;
		if (convertView == null) {
			holder = new WhiteListItemHolder(this);
			convertView = inflater.inflate(R.layout.black_white_list_item, null);
			holder.numberView = (TextView) convertView.findViewById(R.id.phone_number);
			holder.modeView = (TextView) convertView.findViewById(R.id.intercept_mode);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
			holder.updateTimeView = (TextView)convertView.findViewById(R.id.tv_last_update_time);
			holder.updateTimeLayout = (LinearLayout)convertView.findViewById(R.id.ll_last_update_time);
			convertView.setTag(holder);
		} else {
			holder = (WhiteListItemHolder) convertView.getTag();
		}
		WhiteListEntity item = items.get(position);
		
		String number = "";
		// With a display name, the text is "name number(regioncarrier)". Country and carrier words
		// are stripped from the region so the carrier appears only once, and an unknown carrier
		// adds nothing.
		if(!TextUtils.isEmpty(item.getDisplayName())) {
			String carrier = PhoneRegionLookup.getCarrier(item.getPhoneNumber()).replace("未知", "");
			number = (new StringBuilder(String.valueOf(item.getDisplayName()))).append(" ").append(item.getPhoneNumber()).append("(").append(phoneInfo.getRegion(item.getPhoneNumber()).replace("中国", "").replace("移动", "").replace("联通", "").replace("电信", "")).append(carrier).append(")").toString();
		} else {
			// Numbers containing * or # get the wildcard-rule suffix, with no region lookup.
			if(item.getPhoneNumber().contains("*") || item.getPhoneNumber().contains("#")) {
				number = new StringBuilder(String.valueOf(item.getPhoneNumber())).append(
						"(通配符规则号码)").toString();
			} else {
				// Attribution is used only when present. Without it, the raw number is shown.
				if(!TextUtils.isEmpty(item.getAttribution())){
					String region = item.getAttribution().replace("中国", "").replace("移动", "").replace("联通", "").replace("电信", "");
					String carrier = PhoneRegionLookup.getCarrier(item.getPhoneNumber()).replace("未知", "");
					// Numbers accepted by PhoneNumbers2.isValidPhoneNumber get the private-number
					// label instead.
					if(PhoneNumbers2.isValidPhoneNumber(item.getPhoneNumber())) {
						number = "私人号码";
					} else {
						number = new StringBuilder(String.valueOf(item.getPhoneNumber())).append(" (")
								.append(region)
								.append(carrier)
								.append(")").toString();
					}
				}else {
					number = item.getPhoneNumber();
				}
			} 
		}
		String time = "";
		// A time of zero or below hides the last-update row.
		if(item.getDateTime() > 0) {
			holder.updateTimeLayout.setVisibility(View.VISIBLE);
			time = dateFormat.format(new Date(item.getDateTime()));
			holder.updateTimeView.setText(time);
		} else {
			holder.updateTimeLayout.setVisibility(View.GONE);
		}
		// 删除按钮
		holder.deleteButton.setOnClickListener(new DeleteClickListener2(this,position,item));
		// This overrides the text built above for numbers that isValidPhoneNumber accepts. The
		// built text is still passed to the click dialog.
		if(PhoneNumbers2.isValidPhoneNumber(item.getPhoneNumber())) {
			holder.numberView.setText("私人号码");
		} else {
			holder.numberView.setText(number);
		}
		// Intercept mode is never shown in this list.
		holder.modeView.setVisibility(View.GONE);
		// 条目点击进行操作
		convertView.setOnClickListener(new ShowOperateListener(this,item,number,position));
		
		return convertView;
	}

}
