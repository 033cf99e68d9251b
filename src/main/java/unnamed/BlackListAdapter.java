/*
 * Binds blacklist entries to list rows and acts as the shared hub for the row listeners. Each row
 * shows a formatted number, an optional time line and a block-type label, plus a delete button and
 * a row tap that opens an action menu. The listeners hold this adapter and reach through it to the
 * context, inflater, netMode flag, data stores, staged add/delete maps, entries list and the open
 * menu dialog. On a confirmed delete, ConfirmDeleteClickListener either stages the change in the
 * activity's maps (net mode) or deletes from the local store, then trims entries and fires the
 * success callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.BlockEntries;
import com.torrovik.mobileguard.harass.HarassBlackListActiviy;
import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class BlackListAdapter extends BaseAdapter {

	List<BlackListEntity> entries;
	
    /**
     * Formats the row's time line; one instance per adapter, used only from getView.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private Resources resources;

    SuccessCallback listener;
    
    CallHistoryDal callHistoryDal;
    
    SmsHistoryDal smsHistoryDal;
    
    BlackHistoryDal blackHistoryDal;
    
    private HarassBlackListActiviy activity;
    
	LayoutInflater inflater;

    Context context;
    
    
    private NetHarassEntryService netService;
    
    /**
     * Read once in the constructor. When true, deletes are staged in the maps below and edits go
     * through startActivityForResult instead of working on the local store.
     */
    Boolean netMode = false;
    
    /**
     * Set by EditClickListener in net mode to the row being edited, before the edit screen opens
     * for a result.
     */
    public BlackListEntity selectedEntity;
    
    /**
     * Keyed by phone number and assigned from the activity's addList and delList, so they are the
     * same map objects and staging done by the listeners is visible to the activity.
     */
    Map<String, BlackListEntity> addedEntries;
    
    Map<String, BlackListEntity> deletedEntries;
    
    /**
     * Lazily built table from BlockEntries ordinal to switch case; see buildBlockedTypeOrdinals.
     */
    private static int[] blockedTypeOrdinals;
    
    PhoneRegionLookup attributionHelper;
    
	public BlackListAdapter(Context context,
                            List<BlackListEntity> entries, SuccessCallback listener, HarassBlackListActiviy activity) {
        this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.entries = entries;
        this.resources = context.getResources();
        this.listener = listener;
        this.blackHistoryDal = BlackHistoryDal.getInstance(context);
        this.smsHistoryDal = SmsHistoryDal.getInstance(context);
        this.callHistoryDal = CallHistoryDal.getInstance(context);
        this.attributionHelper = PhoneRegionLookup.getInstance(context);
        this.activity = activity;
        this.addedEntries = this.activity.addList;
        this.deletedEntries = this.activity.delList;
        this.netService = NetHarassEntryService.getInstance(context);
        this.netMode = this.netService.getNetHeadSettingPhone();
	}

	public void setEntries(List<BlackListEntity> entries) {
		this.entries = entries;
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when entries are removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		View rootView = convertView;
		CallBlockViewHolder holder;
		// A fresh row inflates the layout and caches its views in a holder stored as the tag;
		// recycled rows reuse the holder. Every field set below must therefore be set on each
		// bind, visibility included.
		if (rootView == null) {
			holder = new CallBlockViewHolder(this);
			rootView = inflater.inflate(R.layout.black_white_list_item,
					null);
			holder.phoneView = (TextView) rootView
                    .findViewById(R.id.phone_number);
			holder.timeView = (TextView) rootView
                    .findViewById(R.id.intercept_mode);
			holder.deleteButton = (Button) rootView.findViewById(R.id.btn_delete);

            holder.reasonView = (TextView)rootView.findViewById(R.id.tv_last_update_time);
            holder.hideLayout = (LinearLayout)rootView.findViewById(R.id.ll_last_update_time);

			rootView.setTag(holder);
		} else {
			holder = (CallBlockViewHolder) rootView.getTag();
		}
		
		BlackListEntity entity = entries.get(position);
        String displayName = entity.getPhoneNumber();
        String phonenumber = entity.getPhoneNumber();
        //如果有姓名则显示姓名、号码及归属地
        String attribution = "";
        String aterCarrier = "";
        String beforeCarrier = "";
		 // With a display name the label becomes "name number(region carrier)": the listed literal
		 // words are stripped from the region and the "unknown" literal from the carrier. Numbers
		 // containing * or # get the wildcard-rule suffix instead. Failing both, a stored
		 // attribution is cleaned the same way and shown after the number, and with none of these
		 // the plain number is shown.
		 if(!TextUtils.isEmpty(entity.getDisplayName())){
			 aterCarrier = this.attributionHelper.getCarrier(phonenumber).replace("未知", "");
			 beforeCarrier = this.attributionHelper.getRegion(phonenumber).replace("中国","").replace("移动","")
					 .replace("联通","").replace("电信","");
			 displayName = entity.getDisplayName() + " " + phonenumber + "(" + beforeCarrier + aterCarrier +")";
		}else if(phonenumber.contains("*")||entity.getPhoneNumber().contains("#")){
			displayName = phonenumber +"(通配符规则号码)";
		}else if(!TextUtils.isEmpty(entity.getAttribution())){
			attribution = entity.getAttribution().replace("中国","").replace("移动","")
					.replace("联通","").replace("电信","");
			aterCarrier = this.attributionHelper.getCarrier(phonenumber).replace("未知","");
			beforeCarrier = attribution;
			displayName = phonenumber + " (" + beforeCarrier + aterCarrier + ")";
		}
		 // Only a positive timestamp shows the time row; zero or negative hides it, so a recycled
		 // row does not keep the previous time.
		 if(entity.getDateTime()>0){
			 holder.hideLayout.setVisibility(View.VISIBLE);

			 holder.reasonView.setText(dateFormat.format(new Date(entity.getDateTime())));
		 }else{
			 holder.hideLayout.setVisibility(View.GONE);
		 }

		// Listeners are rebuilt on every bind so they capture this row's entity and position, not
		// those of the view's earlier use.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, entity, position));

		// Numbers that isValidPhoneNumber accepts show a fixed label instead of the number;
		// ItemMenuClickListener leaves only delete available for the same numbers.
		if (PhoneNumbers2.isValidPhoneNumber(entity.getPhoneNumber())) {
			holder.phoneView.setText(context.getString(R.string.personal_number));
		} else {
			holder.phoneView.setText(displayName);
		}
		
		String blockType = "";
		if (entity instanceof BlackListEntity) {
			// The table maps Calls to 1 (call label), Sms to 2 (message label) and Calls_Sms to 3
			// (both). Any other constant maps to 0, matches no case and leaves the label empty.
			switch(buildBlockedTypeOrdinals()[entity.getBlockedType().ordinal()]) {
				case 1: 
					blockType = resources.getString(R.string.block_phone);
					break;
				case 2: 
					blockType = resources.getString(R.string.block_msg);
					break;
				case 3: 
					blockType = resources.getString(R.string.block_phone_msg);
					break;
				}
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		holder.timeView.setText(blockType);
		// displayName is passed so the action menu title matches the row text.
		rootView.setOnClickListener(new ItemMenuClickListener(this, entity, displayName, position));
		return rootView;
	}
	
	/**
	 * Builds the table once and caches it in the static field. Each assignment is guarded, so a
	 * constant missing at run time only leaves its slot at 0.
	 */
	private static int[] buildBlockedTypeOrdinals() {
		int[] ordinals = blockedTypeOrdinals;
		if (ordinals == null) {
			int[] iArray = new int[BlockEntries.values().length];
			try {
				iArray[BlockEntries.Calls.ordinal()] = 1;
			} catch (NoSuchFieldError _ex) {
			}
			try {
				iArray[BlockEntries.Calls_Sms.ordinal()] = 3;
			} catch (NoSuchFieldError _ex) {
			}
			try {
				iArray[BlockEntries.Sms.ordinal()] = 2;
			} catch (NoSuchFieldError _ex) {
			}
			ordinals = iArray;
			blockedTypeOrdinals = ordinals;
		}
		return ordinals;
	}
	
	/**
	 * Action menu dialog last opened by ItemMenuClickListener; the menu's action listeners dismiss
	 * it through this field before acting.
	 */
	FactoryDialog dialog;
	
}
