package com.torrovik.mobileguard.myachieve;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.torrovik.mobileguard.harass.BlockReason;
import com.torrovik.mobileguard.harass.dal.DoingsSMSDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudSyncClient;
import unnamed.ConfirmCancelListener;
import unnamed.ConfirmClickListener;
import unnamed.FactoryDialog;
import unnamed.HarassRequestBuilder;
import unnamed.LoadDataTask;
import unnamed.ReportAdapter;
import unnamed.ReportCallback;
import unnamed.ReportCloseListener;
import unnamed.ReportItem;

/**
 * 举报一个号码的全部短信：from 0 为拦截记录，1 为收件箱
 */
public class DoingsAnumberHasMuchSMS extends BaseActivity implements View.OnClickListener {
	public DoingsSMSDal reportDao;
	private int sourceType;
	private String number;
	private SmsHistoryDal historyDao;
	private List<SmsHistoryEntity> smsList = new ArrayList<SmsHistoryEntity>();
	private List<ReportItem> reportItems = new ArrayList<ReportItem>();
	private View progressView;
	private View emptyView;
	private ListView listView;
	private ReportAdapter adapter;
	private Button reportButton;
	private int selectedCount;
	private List<ReportItem> selectedItems = new ArrayList<ReportItem>();
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	private List<SmsReportEntry> reportEntries = new ArrayList<SmsReportEntry>();
	private SharedPreferences preferences;
	private String[] blockTypeNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doings_anumber_sms);
		sourceType = getIntent().getIntExtra("from", 0);
		number = getIntent().getStringExtra("number");
		historyDao = SmsHistoryDal.getInstance(this);
		reportDao = DoingsSMSDal.getInstance(this);
		preferences = getSharedPreferences("report_unlock", Context.MODE_PRIVATE);
		BlockReason[] reasons = BlockReason.values();
		blockTypeNames = new String[reasons.length];
		for (int i = 0; i < reasons.length; i++)
			blockTypeNames[i] = reasons[i].getName();
		progressView = findViewById(R.id.pb_report_loading);
		emptyView = findViewById(R.id.tv_report_empty);
		listView = (ListView) findViewById(R.id.lv_report_sms);
		reportButton = (Button) findViewById(R.id.btn_report_submit);
		reportButton.setOnClickListener(this);
		findViewById(R.id.btn_report_close).setOnClickListener(new ReportCloseListener(this));
		refreshSelection(this);
		new LoadDataTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		if (selectedCount <= 0)
			return;
		reportButton.setClickable(false);
		FactoryDialog dialog = new FactoryDialog(this);
		dialog.setTitle("举报");
		dialog.setMsg("确定举报选中的" + selectedCount + "条短信吗？");
		dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmClickListener(this, dialog));
		dialog.setButtonOnClickListener(R.id.btn_middle, new ConfirmCancelListener(this, dialog));
		dialog.show();
	}

	public static int getSourceType(DoingsAnumberHasMuchSMS a) {
		return a.sourceType;
	}

	public static String getNumber(DoingsAnumberHasMuchSMS a) {
		return a.number;
	}

	public static SmsHistoryDal getHistoryDao(DoingsAnumberHasMuchSMS a) {
		return a.historyDao;
	}

	public static List<SmsHistoryEntity> getSmsList(DoingsAnumberHasMuchSMS a) {
		return a.smsList;
	}

	public static void setSmsList(DoingsAnumberHasMuchSMS a, List<SmsHistoryEntity> list) {
		a.smsList = list == null ? new ArrayList<SmsHistoryEntity>() : list;
	}

	/** 每条短信一行，已举报的（拦截记录的状态或 report_detail 中的“号码:时间;”）不可再选 */
	public static void buildReportItems(DoingsAnumberHasMuchSMS a) {
		a.reportItems.clear();
		String reported = a.preferences.getString("report_detail", "");
		for (SmsHistoryEntity sms : a.smsList) {
			ReportItem item = new ReportItem(a);
			item.number = sms.getPhoneNumber();
			item.content = sms.getBody();
			item.dateTime = sms.getDateTime();
			if (a.sourceType == 0) {
				item.reportState = sms.getReport_state();
				item.typeIndex = sms.getBlockReason().ordinal();
			} else {
				item.reportState = reported.contains(sms.getPhoneNumber() + ":" + sms.getDateTime() + ";") ? 1 : 0;
			}
			a.reportItems.add(item);
		}
	}

	public static List<ReportItem> getReportItems(DoingsAnumberHasMuchSMS a) {
		return a.reportItems;
	}

	public static View getProgressView(DoingsAnumberHasMuchSMS a) {
		return a.progressView;
	}

	public static View getEmptyView(DoingsAnumberHasMuchSMS a) {
		return a.emptyView;
	}

	public static ListView getListView(DoingsAnumberHasMuchSMS a) {
		return a.listView;
	}

	public static ReportAdapter getAdapter(DoingsAnumberHasMuchSMS a) {
		return a.adapter;
	}

	public static void setAdapter(DoingsAnumberHasMuchSMS a, ReportAdapter adapter) {
		a.adapter = adapter;
	}

	public static Button getReportButton(DoingsAnumberHasMuchSMS a) {
		return a.reportButton;
	}

	public static int getSelectedCount(DoingsAnumberHasMuchSMS a) {
		return a.selectedCount;
	}

	public static void setSelectedCount(DoingsAnumberHasMuchSMS a, int count) {
		a.selectedCount = count;
	}

	public static List<ReportItem> getSelectedItems(DoingsAnumberHasMuchSMS a) {
		return a.selectedItems;
	}

	public static ArrayList<Integer> getSelectedPositions(DoingsAnumberHasMuchSMS a) {
		return a.selectedPositions;
	}

	public static List<SmsReportEntry> getReportEntries(DoingsAnumberHasMuchSMS a) {
		return a.reportEntries;
	}

	public static void refreshSelection(DoingsAnumberHasMuchSMS a) {
		a.reportButton.setText("举报(" + a.selectedCount + ")");
		a.reportButton.setEnabled(a.selectedCount > 0);
	}

	public static void clearSelection(DoingsAnumberHasMuchSMS a) {
		for (ReportItem item : a.reportItems)
			item.checked = false;
		a.selectedItems.clear();
		a.selectedCount = 0;
		refreshSelection(a);
		if (a.adapter != null)
			a.adapter.notifyDataSetChanged();
	}

	/** 把选中的行交给云端举报，ReportCallback 收到回复后标记为已举报 */
	public static void submitReport(DoingsAnumberHasMuchSMS a) {
		a.reportEntries = new ArrayList<SmsReportEntry>();
		a.selectedPositions = new ArrayList<Integer>();
		for (int i = 0; i < a.reportItems.size(); i++) {
			ReportItem item = a.reportItems.get(i);
			if (item.checked) {
				SmsReportEntry entry = new SmsReportEntry();
				entry.id = a.smsList.get(i).getId();
				entry.address = item.number;
				entry.content = item.content;
				entry.date = item.dateTime;
				a.reportEntries.add(entry);
				a.selectedPositions.add(Integer.valueOf(i));
			}
		}
		a.selectedItems.clear();
		a.selectedCount = 0;
		refreshSelection(a);
		try {
			CloudSyncClient.getInstance().send(HarassRequestBuilder.buildSmsReport(a, a.reportEntries), new ReportCallback(a));
		} catch (Exception e) {
			e.printStackTrace();
			a.reportButton.setClickable(true);
		}
	}

	public static SharedPreferences getPreferences(DoingsAnumberHasMuchSMS a) {
		return a.preferences;
	}

	public static String[] getBlockTypeNames(DoingsAnumberHasMuchSMS a) {
		return a.blockTypeNames;
	}
}
