/*
 * Shows the intercepted (blocked) SMS history as a sortable, expandable list. Each resume reloads
 * the records in the background, sorted newest first. Each record in mSmss gets one matching
 * HarassListItem row in mOpen, which HarassSmsAdapter draws. Row actions delete a message, restore
 * it to the inbox and offer to add its sender to contacts or the white list (locally or through
 * cloud sync), reply, dial, or report it to the server. Results from dialogs and network callbacks
 * are routed through mHandler on the main thread. While the fragment is resumed it is the
 * HarassBlocker listener and prepends newly intercepted messages.
 */
package com.torrovik.mobileguard.harass;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.support.SortButton;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.BlackListManager;
import unnamed.ClickThrottle;
import unnamed.ContactsHelper;
import unnamed.CloudSyncClient;
import unnamed.DateAscComparator;
import unnamed.SmsDateDescComparator;
import unnamed.DeviceInfo;
import unnamed.FactoryDialog;
import unnamed.HarassBlocker;
import unnamed.HarassListItem;
import unnamed.HarassListSync;
import unnamed.HarassRequestBuilder;
import unnamed.HarassSettings;
import unnamed.HarassSmsAdapter;
import unnamed.HttpResponseHandler;
import unnamed.ListEventListener;
import unnamed.NotificationControl;
import unnamed.ObjectTracer;
import unnamed.PhoneRegionLookup;
import unnamed.ResponseCodec;
import unnamed.SmsInterceptListener;
import unnamed.SmsInterceptObserver;
import unnamed.SmsNumberLengthAscComparator;
import unnamed.SmsNumberLengthDescComparator;
import unnamed.SmsProvider;

public class HarassSmsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ListEventListener, SmsInterceptListener {

    /**
     * Broadcast receiver that, for the count broadcast and only while the fragment is marked
     * visible, reruns setUserVisibleHint(true) so the unread SMS count and the notification are
     * refreshed. onResume creates and registers a new instance each time, and onPause unregisters
     * it.
     */
    class MessageChangeReceiver extends BroadcastReceiver {
        
        Context context;
        
        public MessageChangeReceiver(Context context) {
            super();
            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.mobile.guard.countreceiver") && getUserVisibleHint()) {
            	setUserVisibleHint(true);
            }
        }
        
        /**
         * Registers this receiver on the context it was built with, using a filter for the single
         * given action.
         */
        public void registerAction(String action) {
            IntentFilter intentfilter = new IntentFilter();           
            intentfilter.addAction(action);
            this.context.registerReceiver(this, intentfilter);
        }
    }

    private View mView;
    private Button mClernAll;
    private FrameLayout mAddFrameLayout;
    /**
     * One-shot guard so that the blank notification update in setUserVisibleHint is sent only
     * once; onStop clears it.
     */
    private boolean hadSent;

    /**
     * 拦截短信列表
     */
    List<SmsHistoryEntity> mSmss = new ArrayList<SmsHistoryEntity>();
    /**
     * History table handle; an entity's getId() is the key used for delete, and update writes back
     * the read and report state.
     */
    SmsHistoryDal mSmsHistoryDal;
    HarassBlocker mEngie;
    PhoneRegionLookup mRegion;
    ProgressDialog pd;
    WhiteHistoryDal mWhiteHistoryDal;
    BlackHistoryDal mBlackHistoryDal;
    /**
     * Written by the "add to contact" button just before message 1 is posted, because the handler
     * case that opens the contact editor reads this field rather than the message.
     */
    public String phoneNumber = "";
    /**
     * Number that handler case 2120 puts on the white list; onItemChildViewClick and the cloud
     * black-list query both set it before that case can run.
     */
    String addWhiteNumToNet;
    // 格式化时间,定义在Fragment刚创建的时候
    private SimpleDateFormat mFormat = new SimpleDateFormat("MM-dd HH:mm");

    private ListView mListView;
    HarassSmsAdapter mSmsAdapter;
    ProgressBar mPd;
    TextView mTvSmsCount;
    SortButton mTimeBtn;    //时间标识，onclick时时间倒序和升序交换
    SortButton mLenBtn; //号码长度
    //时间倒序
    SmsDateDescComparator mTDComparator;
    //时间升序
    DateAscComparator mTUComprarator;
    //号码长度倒序
    SmsNumberLengthDescComparator mLDComparator;
    //号码长度升序
    SmsNumberLengthAscComparator mLUComparator;
    /**
     * Row models for the adapter, index-aligned with mSmss, so every insertion or removal must be
     * applied to both lists at the same index; data2data rebuilds it wholesale.
     */
    ArrayList<HarassListItem> mOpen;
    Context mContext;

    LinearLayout mLinearLayout;

    FactoryDialog moreChooseDialog;

    /**
     * Used as the what value for report results; it must equal the literal case 10 in mHandler,
     * which handles both success and failure.
     */
    int MSG_REPORT_SMS_SUCCESS = 10;

    /**
     * 初始化数据
     */
    private void initData() {
        mTDComparator = new SmsDateDescComparator();
        mTUComprarator = new DateAscComparator();
        mLDComparator = new SmsNumberLengthDescComparator();
        mLUComparator = new SmsNumberLengthAscComparator();
        new AsyncTask<String, String, String>() {
            List<SmsHistoryEntity> loaded;
            @Override
            protected String doInBackground(String... param) {
                try {
                    loaded = mSmsHistoryDal.getAll();
                    if (loaded.size() > 0) {
                        //数据按时间重新排序
                        Collections.sort(loaded, mTDComparator);
                    }
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // A null result means the DAL call failed. The old list is then redisplayed rather
                // than an empty one.
                if (loaded != null) {
                    mSmss = loaded;
                }
                data2data();
                // Count text such as 拦截3条垃圾短信 for three records. The same string is built in the
                // handler, onResume, deleteAll and onSmsIntercepted.
                String hintStr = "拦截" + mSmss.size() + "条垃圾短信";
                mTvSmsCount.setText(hintStr);
                if (mSmss.size() > 0) {
                    // mLinearLayout is the empty-state icon: hidden when records exist, shown when
                    // the list is empty.
                    mLinearLayout.setVisibility(LinearLayout.INVISIBLE);
                    mSmsAdapter.notifyDataSetChanged();
                } else {
                    mLinearLayout.setVisibility(LinearLayout.VISIBLE);
                    mSmsAdapter.notifyDataSetChanged();
                }
                if (mPd.getVisibility() == ProgressBar.VISIBLE) {
                    mPd.setVisibility(ProgressBar.INVISIBLE);
                }
                HarassMainActivity.CanQuit = false;
                super.onPostExecute(result);
            }

            @Override
            protected void onPreExecute() {
                HarassMainActivity.CanQuit = true;
                if (mPd.getVisibility() == ProgressBar.INVISIBLE) {
                    mPd.setVisibility(ProgressBar.VISIBLE);
                }
                super.onPreExecute();
            }

        }.execute("");
    }
    /**
     * Rebuilds mOpen from mSmss in the same order, so it must follow every sort or bulk change to
     * mSmss. Each row is reset to expanded = true, and category carries the read state, which
     * onItemClick treats as unread when it is 0. The content is HTML: the block reason in bold
     * grey brackets, followed by the body.
     */
    final void data2data() {
        mOpen.clear();
        for (SmsHistoryEntity entity : mSmss) {
            HarassListItem item = new HarassListItem();
            item.number = entity.getPhoneNumber();
            item.phone = entity.getDisplayName();
            item.content = "<font color='#4e4e4e'>" + "<b>[" + entity.getBlockReason().getName() + "]</b>" + "</font>" + entity.getBody();
            item.expanded = true;
            item.reportedState = entity.getReport_state();
            item.reason = mFormat.format(new Date(entity.getDateTime()));
            item.category = entity.getReadState().getValue();
            mOpen.add(item);
        }
    }

    /**
     * Index of the record whose "more" actions are open; the choice-0 handler removes at this
     * index after the dialog returns, and onSmsIntercepted shifts it when a row is prepended.
     */
    int mDataIndex;
    
    /**
     * Binds the views and the sort buttons and creates the adapter over mOpen. It must run before
     * initData, whose callbacks use mPd, mLinearLayout, mTvSmsCount and mSmsAdapter, so
     * onCreateView calls it after mOpen exists.
     */
    private void initUI() {
        mListView = (ListView) mView.findViewById(R.id.lv_sms);   
        mListView.setOnItemClickListener(this);
        
        mClernAll = (Button) mView.findViewById(R.id.clernAll);
        mClernAll.setOnClickListener(this);
        mTimeBtn = (SortButton) mView.findViewById(R.id.time);
        mTimeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Parity of the click counter picks the order: after onResume resets it to 0, the
                // first click makes it 1 (ascending comparator, up icon), and the second makes it
                // 2 (descending, down icon).
                timeInt++;
                Integer timeMod = timeInt % 2;
                switch (timeMod) {
                    case 0:
                        mTimeBtn.setIcon(R.drawable.sort_down);
                        Collections.sort(mSmss, mTDComparator);
                        data2data();
                        mSmsAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mTimeBtn.setIcon(R.drawable.sort_up);
                        Collections.sort(mSmss, mTUComprarator);
                        data2data();
                        mSmsAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

                // Only refreshes the length button's icon from its own counter; the list stays
                // sorted by time.
                Integer lenMod = lengthInt % 2;
                switch (lenMod) {
                    case 0:
                        mLenBtn.setIcon(R.drawable.sort_down);
                        break;
                    case 1:
                        mLenBtn.setIcon(R.drawable.sort_up);
                        break;
                    default:
                        break;
                }
            }
        });
        mLenBtn = (SortButton) mView.findViewById(R.id.length);
        mLenBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same parity scheme for number length: odd counts sort with the ascending-named
                // comparator and show the up icon, even counts use the descending one.
                lengthInt++;
                Integer lenMod = lengthInt % 2;

                switch (lenMod) {
                    case 0:
                        mLenBtn.setIcon(R.drawable.sort_down);
                        //号码长度倒序
                        Collections.sort(mSmss, mLDComparator);
                        data2data();
                        mSmsAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        mLenBtn.setIcon(R.drawable.sort_up);
                        //号码长度升序
                        Collections.sort(mSmss, mLUComparator);
                        data2data();
                        mSmsAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

                // Only the time icon is redrawn from its counter here; the list is not re-sorted
                // by time.
                Integer timeMod = timeInt % 2;
                switch (timeMod) {
                    case 0:
                        mTimeBtn.setIcon(R.drawable.sort_down);
                        break;
                    case 1:
                        mTimeBtn.setIcon(R.drawable.sort_up);
                        break;

                    default:
                        break;
                }

            }
        });
        // Both buttons start with the down icon, which matches the newest-first order that
        // initData applies.
        mTimeBtn.setTitle(R.string.time);
        mTimeBtn.setTitleColor(getResources().getColor(R.color.white));
        mTimeBtn.setIcon(R.drawable.sort_down);

        mLenBtn.setTitle(R.string.leng);
        mLenBtn.setIcon(R.drawable.sort_down);

        mClernAll = (Button) mView.findViewById(R.id.clernAll);
        mClernAll.setOnClickListener(this);
        mAddFrameLayout = (FrameLayout) mView.findViewById(R.id.add_report);
        mAddFrameLayout.setOnClickListener(this);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.icon);
        mTvSmsCount = (TextView) mView.findViewById(R.id.tv_title);
        mPd = (ProgressBar) mView.findViewById(R.id.progress);
        // The adapter is handed mOpen itself; rows change by mutating that list and calling
        // notifyDataSetChanged.
        mSmsAdapter = new HarassSmsAdapter(getActivity(), mOpen, this);
        mListView.setAdapter(mSmsAdapter);
    }

    /**
     * Position of the row last tapped via onItemClick; onItemChildViewClick and the report result
     * in handler case 10 act on this index.
     */
    int itemIndex = 0;

    /**
     * Does nothing when the list is empty. Otherwise it asks for confirmation: btn_middle only
     * closes the dialog, and btn_left deletes every record that was listed at that moment. The
     * deletion itself runs in the background.
     */
    public void deleteAll() {
        if (mSmss.size() != 0) {
            //弹出确认对话框
            final FactoryDialog dialog = new FactoryDialog(getActivity(), R.string.cmcc_warm, R.string.confirm_delete_all);
            dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {

                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }
            });
            dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {

                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    // The copy is taken on the UI thread so the background loop never iterates
                    // mSmss while onSmsIntercepted may prepend to it.
                    final List<SmsHistoryEntity> toDelete = new ArrayList<SmsHistoryEntity>(mSmss);
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... param) {
                            try {
                                // Deletes each row by id from a copy taken on the UI thread; the
                                // history list and the adapter's list follow it in onPostExecute.
                                for (SmsHistoryEntity entity : toDelete) {
                                    mSmsHistoryDal.delete(entity.getId());
                                }
                            } catch (Exception e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String result) {
                            // Removes only the captured objects, so a message intercepted during
                            // the deletion stays in the list.
                            mSmss.removeAll(toDelete);
                            data2data();
                            String hintStr = "拦截" + mSmss.size() + "条垃圾短信";
                            mTvSmsCount.setText(hintStr);
                            if (mSmss.size() > 0) {
                                mLinearLayout.setVisibility(LinearLayout.INVISIBLE);
                                mSmsAdapter.notifyDataSetChanged();
                            } else {
                                mLinearLayout.setVisibility(LinearLayout.VISIBLE);
                                mSmsAdapter.notifyDataSetChanged();
                            }
                            if (mPd.getVisibility() == ProgressBar.VISIBLE) {
                                mPd.setVisibility(ProgressBar.INVISIBLE);
                            }
                            // Message 0 refreshes the count and adapter again and hides the
                            // spinner.
                            mHandler.sendEmptyMessage(0);
                            HarassMainActivity.CanQuit = false;
                            super.onPostExecute(result);
                        }

                        @Override
                        protected void onPreExecute() {
                            HarassMainActivity.CanQuit = true;
                            if (mPd.getVisibility() == ProgressBar.INVISIBLE) {
                                mPd.setVisibility(ProgressBar.VISIBLE);
                            }
                            super.onPreExecute();
                        }

                    }.execute("");
                }
            });
            dialog.show();
        }
    }
    
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

	/**
	 * Handles the clear-all button and the frame that opens HarassSmsReportActivity; any other
	 * view id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clernAll:
            deleteAll();
            break;
        case R.id.add_report:
            Intent intent = new Intent(getActivity(), HarassSmsReportActivity.class);
            startActivity(intent);
            break;
        default:
            break;
		}
	}

	/**
	 * Gets the DAL, blocker, region lookup and list singletons. It creates mOpen before initUI
	 * because the adapter needs it, and leaves data loading to onResume.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_harass_sms_main, container,
                false);
        mContext = getActivity();
        mSmsHistoryDal = SmsHistoryDal.getInstance(mContext);
        mEngie = HarassBlocker.getInstance(mContext, HarassSettings.getInstance(mContext));
        mRegion = PhoneRegionLookup.getInstance(mContext);
        pd = new ProgressDialog(mContext);
        mWhiteHistoryDal = WhiteHistoryDal.getInstance(mContext);
        mBlackHistoryDal = BlackHistoryDal.getInstance(mContext);
        mOpen = new ArrayList<HarassListItem>();
        initUI();
		return mView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the fragment from the blocker so intercepted messages are no longer delivered
		// to it. This is the only place the listener is cleared.
		mEngie.setListener(null);
        if (pd.isShowing()) {
            pd.dismiss();
        }
	}

	/**
	 * The position argument is not read. The record acted on is mSmss at itemIndex, the row most
	 * recently tapped through onItemClick, and mDataIndex keeps that index for the dialog
	 * callbacks.
	 */
	@Override
	public void onItemChildViewClick(View v, int position) {
        mDataIndex = itemIndex;
        final SmsHistoryEntity entity = mSmss.get(itemIndex);
        addWhiteNumToNet = entity.getPhoneNumber();
        mOpen.get(mDataIndex);
        switch (v.getId()) {
            case R.id.hide_delete:
                // Deletes the row by id, then removes the same index from both parallel lists to
                // keep them aligned. Message 0 refreshes the count and the empty state.
                mSmsHistoryDal.delete(entity.getId());
                mSmss.remove(itemIndex);
                mOpen.remove(itemIndex);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.hide_more:
                // Rapid repeated taps are ignored so that only one options dialog opens.
                if (!ClickThrottle.isRapidRepeat()) {
                    moreChooseDialog = new FactoryDialog(mContext, entity.getPhoneNumber());
                    moreChooseDialog.setItems(R.array.block_sms_operate_array, new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int which,
                                long id) {
                            if (moreChooseDialog.isShowing()) {
                                moreChooseDialog.dismiss();
                            }
                            // Choice 0 restores the message to the inbox and offers follow-ups.
                            // Choice 1 opens an SMS compose screen to the number, and choice 2
                            // opens the dialer with the number filled in but does not place a
                            // call.
                            switch (which) {
                                case 0:
                                    // Removes at mDataIndex, captured when the button was tapped,
                                    // from both lists before the entity is written back.
                                    mSmss.remove(mDataIndex);
                                    mOpen.remove(mDataIndex);
                                    mHandler.sendEmptyMessage(0);

                                    // Sets the observer's static skipNext flag before
                                    // SmsProvider.insertSms writes the message back, after which
                                    // the history row is deleted by entity.
                                    SmsInterceptObserver.skipNext = true;
                                    SmsProvider.insertSms(getActivity(), entity);
                                    mSmsHistoryDal.delete(entity);
                                    // Follow-up prompt: left adds the number to contacts through
                                    // handler message 1, middle puts it on the white list, and
                                    // right only closes the dialog.
                                    final FactoryDialog dialog = new FactoryDialog(getActivity(),
                                            getString(R.string.cmcc_warm),
                                            getString(R.string.add_white_or_contact));
                                    dialog.setButtonText(R.id.btn_left, getString(R.string.add2contact));
                                    dialog.setButtonText(R.id.btn_middle, getString(R.string.add2whitename));
                                    dialog.setButtonText(R.id.btn_right, getString(R.string.add2nothing));
                                    dialog.setButtonVisibility(R.id.btn_right, true);
                                    dialog.setButtonOnClickListener(R.id.btn_left,
                                            new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    phoneNumber = entity.getPhoneNumber();
                                                    mHandler.sendEmptyMessage(1);
                                                    if (dialog != null
                                                    && dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                                    dialog.setButtonOnClickListener(R.id.btn_middle,
                                            new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    // The NetHarassEntryService setting picks the path.
                                                    // When true, black-list membership is checked with
                                                    // BlackListManager and a new white entry is pushed
                                                    // with HarassListSync; otherwise the local black and
                                                    // white history DALs are used.
                                                    if (NetHarassEntryService.getInstance(mContext)
                                                            .getNetHeadSettingPhone()) {
                                                        if (BlackListManager.getInstance(mContext).isBlocked(entity.getPhoneNumber())) {
                                                            new StringBuilder(String.valueOf(entity.getPhoneNumber())).append("已存在号码").toString();
                                                            ObjectTracer.clearTraces();
                                                            deleteBlackInsertWhite();
                                                        } else {
                                                            new StringBuilder(String.valueOf(entity.getPhoneNumber())).append("-----bu存在号码").toString();
                                                            ObjectTracer.clearTraces();
                                                            WhiteListEntity w = convertSmsToWhite(entity);
                                                            List<WhiteListEntity> whites = new ArrayList<WhiteListEntity>();
                                                            whites.add(w);
                                                            // A one-item white list is synced with type 2 and
                                                            // flag true, the same call handler case 2120 makes.
                                                            new HarassListSync().syncListsToCloud(getActivity(), whites, null, 2, true);
                                                        }
                                                    } else {
                                                        // On the local path, a number already on the black
                                                        // history list must be moved through the
                                                        // confirmation dialog. Otherwise the number is
                                                        // inserted, and a false return is reported as
                                                        // already on the white list.
                                                        if (mBlackHistoryDal.exits(entity.getPhoneNumber())) {
                                                            deleteBlackInsertWhite();
                                                        } else {
                                                            WhiteListEntity w = convertSmsToWhite(entity);
                                                            boolean success = mWhiteHistoryDal.insert(w);
                                                            if (!success) {
                                                                Toast.makeText(
                                                                        mContext,
                                                                        R.string.harass_already_exists_in_whitelist,
                                                                        Toast.LENGTH_SHORT).show();
                                                            }
                                                            if (success) {
                                                                Toast.makeText(mContext, R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    }
                                                    if (dialog != null && dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                }

                                                // Asks before moving a black-listed number to the
                                                // white list; btn_middle only closes this dialog.
                                                // The setting is checked again when the confirm
                                                // button is pressed, not reused from the first
                                                // check.
                                                private void deleteBlackInsertWhite() {
                                                    final FactoryDialog dialog = new FactoryDialog(getActivity(), getString(R.string.cmcc_warm), getString(R.string.harass_already_exsit_in_black));
                                                    dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (NetHarassEntryService.getInstance(mContext)
                                                                    .getNetHeadSettingPhone()) {
                                                                List<BlackListEntity> bs = new ArrayList<BlackListEntity>();
                                                                BlackListEntity b = new BlackListEntity();
                                                                b.setPhoneNumber(entity.getPhoneNumber());
                                                                bs.add(b);
                                                                // Queries the cloud black list with a handler that sets
                                                                // addWhiteNumToNet to this number before passing each
                                                                // message to mHandler, whose case 2120 whitelists it.
                                                                new HarassListSync().queryCloudBlackList(getActivity(), bs, new Handler() {
                                                                    @Override
                                                                    public void handleMessage(Message msg) {
                                                                        if (msg.what == 2120) {
                                                                            addWhiteNumToNet = entity.getPhoneNumber();
                                                                        }
                                                                        mHandler.handleMessage(msg);
                                                                    }
                                                                });
                                                            } else {
                                                                // On the local path the black record is found by
                                                                // number and deleted by id before the white record
                                                                // is inserted. A failed insert shows no toast here.
                                                                mBlackHistoryDal.delete(mBlackHistoryDal.getByPhoneNumber(entity.getPhoneNumber()).getId());
                                                                WhiteListEntity w = convertSmsToWhite(entity);
                                                                // 将该联系人加入到白名单记录
                                                                boolean success = mWhiteHistoryDal.insert(w);
                                                                if (success) {
                                                                    Toast.makeText(mContext, R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                            if (dialog != null && dialog.isShowing()) {
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    });
                                                    dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (dialog != null && dialog.isShowing()) {
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    });
                                                    dialog.show();
                                                }

                                                // Builds a white-list record from the number, its
                                                // region from PhoneRegionLookup, and the current
                                                // time as the date it was added.
                                                WhiteListEntity convertSmsToWhite(SmsHistoryEntity entity) {
                                                    // 根据前面的到的拦截短信记录，生成白名单记录
                                                    WhiteListEntity w = new WhiteListEntity();
                                                    w.setPhoneNumber(entity.getPhoneNumber());
                                                    w.setAttribution(mRegion.getRegion(entity.getPhoneNumber()));
                                                    w.setDateTime(System.currentTimeMillis());
                                                    return w;
                                                }
                                            });
                                    dialog.setButtonOnClickListener(R.id.btn_right, new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    dialog.show();
                                    break;
                                case 1:
                                    // The smsto: URI with ACTION_SENDTO targets the messaging app
                                    // at this number.
                                    Uri smsToUri = Uri.parse("smsto:" + entity.getPhoneNumber());
                                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                                    startActivity(mIntent);
                                    break;
                                case 2:
                                    Uri telToUri = Uri.parse("tel:" + entity.getPhoneNumber());
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL, telToUri);
                                    startActivity(callIntent);
                                    break;
                            }
                        }
                    });
                    moreChooseDialog.show();
                }

                break;
            // Reporting needs a SIM; without one only a toast is shown. Otherwise a non-cancelable
            // progress dialog stays up until handler case 10 dismisses it.
            case R.id.hide_recovery:
                if (!DeviceInfo.hasSim(getActivity())) {
                    Toast.makeText(getActivity(), "请插入sim卡", Toast.LENGTH_SHORT).show();
                } else {
                    pd.setCancelable(false);
                    pd.show();
                    Toast.makeText(getActivity(), getResources().getString(R.string.harass_sms_report_inprogressing), Toast.LENGTH_SHORT).show();

                    SmsReportEntry e = new SmsReportEntry();
                    List<SmsReportEntry> list = new ArrayList<SmsReportEntry>();
                    // Picks the reported content. If the URL is set and the body is empty, the URL
                    // is sent. If the URL is set and the body is "hi", "hi" is sent. If the URL is
                    // null or empty, the body is sent.
                    if (entity.getUrl() != null && !entity.getUrl().equals("")) {
                        if (TextUtils.isEmpty(entity.getBody())) {
                            e.address = entity.getPhoneNumber();
                            e.content = entity.getUrl();
                            e.date = entity.getDateTime();
                            list.add(e);
                        } else {
                            e.address = entity.getPhoneNumber();
                            e.content = entity.getBody();
                            e.date = entity.getDateTime();
                            list.add(e);
                        }
                    } else {
                        e.address = entity.getPhoneNumber();
                        e.content = entity.getBody();
                        e.date = entity.getDateTime();
                        list.add(e);
                    }
                    // Always sends a one-entry list holding this record.
                    report2net(list);
                }

                break;
            default:
                break;
        }
	}

	/**
	 * Remembers the position for later row actions. An unread row (category 0) is marked read in
	 * both the row and the entity, and the change is saved. Expansion then toggles: with rows
	 * [true, true, true], tapping row 1 gives [true, false, true], and tapping it again restores
	 * all rows to true.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        itemIndex = position;
        if (mOpen.get(position).category == 0) {
            mOpen.get(position).category = 1;
            SmsHistoryEntity entity = mSmss.get(position);
            entity.setReadState(1);
            mSmsHistoryDal.update(entity);
        }
        if (mOpen.get(position).expanded) {
            mOpen.get(position).expanded = false;
            for (int i = 0; i < mOpen.size(); i++) {
                if (i != position) {
                    mOpen.get(i).expanded = true;
                }
            }
        } else {
            for (int i = 0; i < mOpen.size(); i++) {
                mOpen.get(i).expanded = true;
            }
        }
        mSmsAdapter.notifyDataSetChanged();
	}

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs the fragment. This lets network callbacks and dialogs hand UI work back to
     * that thread. Every message, whatever its case, ends by hiding the spinner and refreshing the
     * adapter.
     */
    Handler mHandler = new Handler() {
		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String hintStr = "拦截" + mSmss.size() + "条垃圾短信";
                    mTvSmsCount.setText(hintStr);
                    mSmsAdapter.notifyDataSetChanged();
                    if (mSmss.size() > 0) {
                        mLinearLayout.setVisibility(LinearLayout.INVISIBLE);
                    } else {
                        mLinearLayout.setVisibility(LinearLayout.VISIBLE);
                    }
                    break;
                case 1:
                    // Opens the system contact editor with the number prefilled through the
                    // "phone" extra.
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    intent.putExtra("phone", phoneNumber);
                    startActivity(intent);
                    break;
                // Adds addWhiteNumToNet to the cloud white list with the same sync call and type
                // used elsewhere.
                case 2120:
                    WhiteListEntity w = new WhiteListEntity();
                    // Uses addWhiteNumToNet, set to the queried number just before this message is
                    // handled, not a value carried in the message.
                    w.setPhoneNumber(addWhiteNumToNet);
                    List<WhiteListEntity> lists = new ArrayList<WhiteListEntity>();
                    lists.add(w);
                    new HarassListSync().syncListsToCloud(getActivity(), lists, null, 2, true);
                    break;
                // Report result: closes the progress dialog in every case. On success the record
                // at itemIndex is marked reported in both the database and its row, and the flag
                // is reset so the next report starts as failed until the server says otherwise.
                case 10:
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    if (netreportSuccess) {
                        mSmss.get(itemIndex).setReport_state(1);
                        mSmsHistoryDal.update(mSmss.get(itemIndex));
                        mOpen.get(itemIndex).reportedState = 1;
                        netreportSuccess = false;
                        Toast.makeText(getActivity(), R.string.harass_sms_report_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.harass_sms_report_busy, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            if (mPd.getVisibility() == ProgressBar.VISIBLE) {
                mPd.setVisibility(ProgressBar.INVISIBLE);
            }
            mSmsAdapter.notifyDataSetChanged();
        }
    };

	/**
	 * Pairs with the registration in onResume, then has the DAL save read state.
	 */
	@Override
	public void onPause() {
		super.onPause();
		getActivity().unregisterReceiver(messageChangeReceiver);
		mSmsHistoryDal.updateReadState();
	}
	
	/**
	 * Re-registers the broadcast receiver and becomes the blocker listener. It resets both sort
	 * counters and icons to the down state, matching the newest-first order that initData reloads.
	 */
	@Override
	public void onResume() {
		super.onResume();
		messageChangeReceiver = new MessageChangeReceiver(getActivity());
		messageChangeReceiver.registerAction("com.mobile.guard.countreceiver");
        String hintStr = "拦截" + mSmss.size() + "条垃圾短信";
        mTvSmsCount.setText(hintStr);
        mEngie.setListener(this);
        timeInt = 0;
        lengthInt = 0;
        mTimeBtn.setIcon(R.drawable.sort_down);
        mLenBtn.setIcon(R.drawable.sort_down);
        initData();
	}

	/**
	 * Scrolls the list smoothly to the index the adapter reports.
	 */
	@Override
	public void onScrollEnd(int laucherIndex) {
		mListView.smoothScrollToPosition(laucherIndex);
	}

	/**
	 * Prepends the new record to both lists at index 0 without re-sorting, so it appears first
	 * whatever order is active. The row uses a fresh contact-name lookup, is marked unread
	 * (category 0) and not reported, and the position argument is ignored.
	 */
	@Override
    public void onSmsIntercepted(SmsHistoryEntity sms, int position) {
        mSmss.add(0, sms);
        String contactName = ContactsHelper.getContactNameForNumber(mContext, sms.getPhoneNumber());
        HarassListItem item = new HarassListItem();
        item.number = sms.getPhoneNumber();
        item.phone = contactName;
        item.content = "<font color='#4e4e4e'>" + "<b>[" + sms.getBlockReason().getName() + "]</b>" + "</font>" + sms.getBody();
        item.expanded = true;
        item.reportedState = 0;
        item.reason = mFormat.format(new Date(sms.getDateTime()));
        item.category = 0;
        mOpen.add(0, item);
        // The tapped row and the row held for its actions move down with the insertion.
        itemIndex++;
        mDataIndex++;
        String hintStr = "拦截" + mSmss.size() + "条垃圾短信";
        mTvSmsCount.setText(hintStr);
        mSmsAdapter.notifyDataSetChanged();
        // Message 0 repeats the count and adapter refresh and hides the spinner.
        mHandler.sendEmptyMessage(0);
	}

	@Override
	public void onStop() {
		super.onStop();
        // Allows setUserVisibleHint to send its blank notification update again the next time the
        // fragment becomes visible.
        hadSent = false;
	}

    /**
     * Written by the network callback and read, then cleared, by handler case 10; it stays false
     * unless the server returns a Boolean true.
     */
    boolean netreportSuccess = false;
    /**
     * Builds the report request with HarassRequestBuilder and uploads it through CloudSyncClient.
     * The reply is decoded with ResponseCodec as utf-8 and parsed as JSON, and the Result field of
     * the first object in the Message-body array decides success. The outcome reaches the UI only
     * through handler message 10.
     */
    public void report2net(final List<SmsReportEntry> list) {
        try {
            CloudSyncClient.getInstance().uploadJson(HarassRequestBuilder.buildSmsReport(getActivity(), list), new HttpResponseHandler() {
                @SuppressWarnings("deprecation")
				public void onSuccess(int statusCode, Header[] headers, String string) {
                    if (!TextUtils.isEmpty(string)) {
                        if (!TextUtils.isEmpty(string)) {
                            if (string != null) {
                                try {
                                    JSONObject jObjSrc = new JSONObject(ResponseCodec.decode(string, "utf-8"));
                                    JSONArray jArrayContent = jObjSrc.getJSONArray("Message-body");
                                    JSONObject o = (JSONObject) jArrayContent.getJSONObject(0);
                                    Object result = o.get("Result");

                                    // Only a Boolean true in Result counts as success. Message 10
                                    // is posted for every parsed reply and for a JSONException, so
                                    // the progress dialog is closed.
                                    if (result instanceof Boolean) {
                                        Boolean flag = (Boolean) result;
                                        if (flag) {
                                            netreportSuccess = true;
                                        }
                                    }
                                    mHandler.sendEmptyMessage(MSG_REPORT_SMS_SUCCESS);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    mHandler.sendEmptyMessage(MSG_REPORT_SMS_SUCCESS);
                                }
                            }
                        }
                    }
                    super.onSuccess(statusCode, headers, string);
                }

                @Override
                public void onFailure(Throwable arg0, String arg1) {
                    // A transport failure counts as not reported; message 10 closes the dialog and
                    // shows the busy toast.
                    netreportSuccess = false;
                    mHandler.sendEmptyMessage(MSG_REPORT_SMS_SUCCESS);
                    super.onFailure(arg0, arg1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * When the fragment becomes visible, the unread SMS counter in GuardService is zeroed. If
     * calls are still unread, the notification is updated with the held-call text plus
     * GuardService.pendingText. Otherwise a blank update is sent, at most once until onStop clears
     * hadSent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            GuardService.unreadSmsCount = 0;
            if (GuardService.unreadCallCount != 0) {
                NotificationControl.sendNotificationControl(getActivity(), "update_notification", "", this.getActivity().getString(R.string.notification_hold_call) + GuardService.pendingText);
            } else {
                if (!hadSent) {
                    hadSent = true;
                    NotificationControl.sendNotificationControl(getActivity(), "update_notification", "", "");
                }
            }
        }
    }

    /**
     * Click counters for the two sort buttons; their parity (even for descending, odd for
     * ascending) picks the order and the icon, and onResume sets both back to 0.
     */
    int timeInt = 0;
    int lengthInt = 0;
	/**
	 * Recreated in every onResume and unregistered in onPause, so it is registered only while the
	 * fragment is resumed.
	 */
	MessageChangeReceiver messageChangeReceiver;
}
