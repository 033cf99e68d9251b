/*
 * Fragment that lists inbox messages and lets the user pick some to report. onCreateView wires up
 * the views and starts LoadHistoryTask, which fills historyEntities and items in matching order. A
 * checkbox listener keeps selectedCount and selectedItems in step. The report button either sends
 * at once or, when a single row's number has more than one unreported message, opens a dialog
 * offering to report many or just this one. reportSelected builds SmsReportEntry objects from the
 * checked rows, adds entries left in smsDal and sends them through CloudSyncClient, with
 * ReportUploadCallback handling the reply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.dal.DoingsSMSDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.harass.entity.SmsHistoryEntity;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.js.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportUnblockFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	ReportListAdapter adapter;
    SimpleDateFormat dateFormat;
    SharedPreferences backupPrefs, unlockPrefs;
    LinearLayout loadingLayout;
    ImageView emptyImage;
    ListView listView;
    /**
     * Kept alongside selectedItems by the checkbox listener. The report click tests this count,
     * while the button label uses the size of selectedItems.
     */
    int selectedCount;
    /**
     * Entries sent by the latest reportSelected call; the upload callback saves them back to
     * smsDal when they need another attempt.
     */
    ArrayList<SmsReportEntry> reportEntries;
    /**
     * Positions in items, and also in historyEntities, which shares the same order, of the rows
     * that were sent; the callback uses them to mark those rows reported.
     */
    ArrayList<Integer> selectedPositions;
    private String reportFailText;
    List<ReportItem2> items, selectedItems;
    private SmsHistoryDal historyDal;
    DoingsSMSDal smsDal;
    List<SmsHistoryEntity> historyEntities;
    /**
     * Semicolon-separated 'number:time' keys of messages already reported, read from the
     * report_unlock preferences.
     */
    String reportDetail;
    Context context;
    Button reportButton;
    String number;
    /**
     * Passed on as the 'from' extra when the many-message report screen is opened; it starts at 1.
     */
    int from;
    FactoryDialog dialog;
    private View rootView;
    
    {
    	dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	selectedCount = 0;
        selectedItems = new ArrayList();
        from = 1;
    }
    
    private void loadHistory()
    {
        // A new task is created each time because an AsyncTask instance can run only once;
        // doInBackground ignores the string argument.
        new LoadHistoryTask(this).execute(new String[] {
            ""
        });
    }

    final void reportSelected()
    {
    	// The button stays unclickable until ReportUploadCallback runs onSuccess or onFailure.
    	reportButton.setClickable(false);
        reportEntries = new ArrayList();
        selectedPositions = new ArrayList();
        int i = 0;
        // Walks every row and takes only the checked ones, remembering each position; for example,
        // rows 0 and 2 checked give two entries and positions [0, 2].
        do
        {
            if(i >= items.size())
            {
                break;
            }
            ReportItem2 ritem = (ReportItem2)items.get(i);
            if(ritem.checked)
            {
                SmsReportEntry sreport = new SmsReportEntry();
                sreport.id = ritem.smsId;
                sreport.address = ritem.phone;
                sreport.content = ritem.content;
                sreport.date = ritem.date;
                reportEntries.add(sreport);
                selectedPositions.add(Integer.valueOf(i));
            }
            i++;
        } while(true);
        try
        {
            // Entries left from earlier attempts are read and removed from smsDal and sent with
            // this batch. Since they are now part of reportEntries, the callback saves them back
            // along with the new ones when needed.
            List entities = smsDal.getAll();
            smsDal.deleteAll();
            reportEntries.addAll(entities);
            CloudSyncClient.getInstance().send(HarassRequestBuilder.buildSmsReport(context, reportEntries), new ReportUploadCallback(this));

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void updateReportButton()
    {
    	if(isAdded()) {
    		// The label is the report string followed by the selected count in parentheses, for
    		// example report(3). The update is skipped once the fragment is detached, because
    		// getString needs the fragment to be attached.
    		reportButton.setText((new StringBuilder()).append(getString(R.string.report)).append("(").append(selectedItems.size()).append(")").toString());
    	}
    }
  

	@Override
	public void onClick(View v) {
	switch(v.getId())
    {
	case R.id.report:
		// A selectedCount of zero shows a short toast instead of reporting.
		if(selectedCount != 0)
        {
            if(selectedItems.size() == 1)
            {
                // For a single selection, counts the messages in that number's conversation whose
                // 'number:time' key is not yet in report_detail.
                String number_9 = selectedItems.get(0).phone;
                reportDetail = unlockPrefs.getString("report_detail", "");
                List smsList = SmsProvider.loadConversation(getActivity(), number_9);
                int l = 0;
                Iterator iterator = smsList.iterator();
                do
                {
                    if(!iterator.hasNext())
                    {
                        break;
                    }
                    SmsHistoryEntity sms = (SmsHistoryEntity)iterator.next();
                    if(!reportDetail.contains((new StringBuilder()).append(sms.getPhoneNumber()).append(":").append(sms.getDateTime()).toString()))
                    {
                        l++;
                    }
                } while(true);
                // More than one unreported message, for example three, opens the dialog with the
                // many and this-one buttons; one or none reports straight away.
                if(l > 1)
                {
                    number = selectedItems.get(0).phone;
                    dialog = new FactoryDialog(context, getString(R.string.cmcc_warm), getString(R.string.still_have_more_sms));
                    dialog.setButtonText(R.id.btn_left, "举报多条");
                    dialog.setButtonText(R.id.btn_middle, "举报此条");
                    dialog.setButtonOnClickListener(R.id.btn_left, new ReportMoreClickListener(this));
                    dialog.setButtonOnClickListener(R.id.btn_middle, new ReportSingleClickListener(this));
                    dialog.setOnDismissListener(new ReportDismissListener(this));
                    dialog.show();
                } else
                {
                    // The selection is cleared before reportSelected runs, which is fine because
                    // that method finds rows by the checked flags on items.
                    selectedCount = 0;
                    selectedItems.clear();
                    updateReportButton();
                    reportSelected();
                }
            } else
            {
                selectedCount = 0;
                selectedItems.clear();
                updateReportButton();
                reportSelected();
            }
            updateReportButton();
        } else
        {
            Toast.makeText(context, "未选择任何记录", 0).show();
        }
		break;
    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_doings_report_unblock, container, false);
		// context is the hosting activity, and it is reused by the adapter, the load task and the
		// callbacks.
		context = getActivity();
        historyDal = SmsHistoryDal.getInstance(context);
        smsDal = DoingsSMSDal.getInstance(context);
        backupPrefs = context.getSharedPreferences("backup", 0);
        adapter = new ReportListAdapter(this, context);
        loadingLayout = (LinearLayout)rootView.findViewById(R.id.ll_visible);
        emptyImage = (ImageView)rootView.findViewById(R.id.imageview);
        listView = (ListView)rootView.findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        reportButton = (Button)rootView.findViewById(R.id.report);
        reportButton.setOnClickListener(this);
        // Builds the same label as updateReportButton, set directly here.
        reportButton.setText((new StringBuilder()).append(getString(R.string.report)).append("(").append(selectedItems.size()).append(")").toString());
        loadHistory();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Tapping a row that is already expanded collapses all rows; tapping any other row expands
		// it alone, so at most one row is expanded at a time.
		if(!items.get(position).enabled) {
            for(int i1 = 0; i1 < items.size(); i1++)
                items.get(i1).enabled = true;

        } else {
            items.get(position).enabled = false;
            for(int l1 = 0; l1 < items.size(); l1++)
                if(l1 != position)
                    items.get(l1).enabled = true;

        }
        adapter.notifyDataSetChanged();
		
	}

	@Override
	public void onResume() {
		// A true backupinitDataSMS flag triggers a reload of the list and a reset of the
		// selection; the flag is then set back to false so this happens only once.
		boolean backup_init = backupPrefs.getBoolean("backupinitDataSMS", false);
        if(backup_init)
        {
            loadHistory();
            adapter.notifyDataSetChanged();
            selectedCount = 0;
            selectedItems.clear();
            updateReportButton();
            backupPrefs.edit().putBoolean("backupinitDataSMS", false).commit();
        }
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		reportFailText = getString(R.string.report_fail);
	}
}
