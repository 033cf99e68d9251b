/*
 * Shows, for each privacy contact, that contact's most recent call record in a list. The
 * empty-state view is hidden when at least one record exists. onCreate clears PrivacyManager's
 * pending calls and then runs init and initData. init wires the views, cancels the call
 * notification and registers a refresh callback with the manager. initData fills latestRecords and
 * binds the adapter. loadLatestRecords refills that same list object, and onDestroy removes the
 * callback.
 */
package com.torrovik.mobileguard.ui.privacy.contact;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallRecord;
import unnamed.PhoneAddClickListener;
import unnamed.PhoneCloseClickListener;
import unnamed.PhoneItemClickListener;
import unnamed.PhoneRecordAdapter;
import unnamed.PhoneRefreshCallback;
import unnamed.PrivacyContact;
import unnamed.PrivacyManager;

/**
 * 隐私联系人通话记录
 */
public class PrivacyPhoneActivity extends Activity {

    ListView phoneListView;                      //隐私通话列表
    ArrayList<CallRecord> records;            //通话记录
    public ArrayList<CallRecord> latestRecords;   //最新通话记录
    public PhoneRecordAdapter adapter; //联系人通话记录的适配器
    PrivacyManager privacyManager;            //管理最新通话记录
    TitleBar titleBar;
    List<PrivacyContact> contacts;                  //隐私联系人
    public RelativeLayout emptyView;
    
    private void init() {
    	phoneListView = (ListView) findViewById(R.id.phone_lv);
    	records = new ArrayList<CallRecord>();
    	
    	titleBar = (TitleBar) findViewById(R.id.privacy_phone_titlebar);
    	titleBar.showBackButton();
    	
    	emptyView = (RelativeLayout) findViewById(R.id.nomsg);
    	latestRecords = new ArrayList<CallRecord>();
    	
    	privacyManager = PrivacyManager.getInstance(this);
    	privacyManager.cancelCallNotification();
    	
    	
    	new PhoneAddClickListener(this);
    	
    	PhoneItemClickListener itemClickListener = new PhoneItemClickListener(this);
    	phoneListView.setOnItemClickListener(itemClickListener);
    	PhoneCloseClickListener closeListener = new PhoneCloseClickListener(this);
    	titleBar.setLeftButton("", closeListener);
    	
    	PhoneRefreshCallback refreshCallback = new PhoneRefreshCallback(this);
    	privacyManager.setCallListener(refreshCallback);
    	
    	
    }
    
    /**
     * 初始化通话列表
     */
    private void initData() {
    	loadLatestRecords();
    	// This only hides the empty view. With no records, the view keeps the visibility the
    	// layout gives it.
    	if (latestRecords.size() > 0) {
    		emptyView.setVisibility(View.GONE);
    	}
    	adapter = new PhoneRecordAdapter(this, latestRecords);
    	phoneListView.setAdapter(adapter);
    	
    }
    /**
     * 加载最新的通话记录
     */
    public final void loadLatestRecords() {
    	contacts = privacyManager.getPrivacyContacts();
    	// Clearing first means repeated calls rebuild the list rather than add duplicate entries.
    	latestRecords.clear();
    	for (int i = 0; i < contacts.size(); i++) {
    		/**
    		 * 取得最新通信记录
    		 */
    		
    		List<CallRecord> temp = privacyManager.queryCallRecords(contacts.get(i).phone);
    		if (temp != null && temp.size() > 0) {	            
    			// The last element of each contact's list is taken as the latest record. A contact
    			// whose query returns null or an empty list adds nothing, so the list can be
    			// shorter than contacts.
    			latestRecords.add(temp.get(temp.size() - 1));
    		}
    			
    		
    	}
    }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_phone);
        // The static pending-call list is emptied before the screen is built.
        PrivacyManager.pendingCalls.clear();
        
        init();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate did not reach init.
        if (privacyManager != null) {
            // Unregistering stops the manager from calling back into this finished activity.
            privacyManager.setCallListener(null);
        }
        super.onDestroy();
    }

 
}
