/*
 * Shows the stored virus scan log and lets the user clear it. onCreate binds the views, loads the
 * log from EScanManager into a LogAdapter, then ShowScanLog chooses between the list with its
 * delete button and an empty-state panel, based on list size. The delete button opens a
 * confirmation dialog; confirming deletes the stored log, clears the same list the adapter holds,
 * refreshes it and runs ShowScanLog again so the empty state appears.
 */
package com.torrovik.mobileguard.security;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.List;

import unnamed.FactoryDialog;

public class VirusScanLogActivity extends BaseActivity {

    private TitleBar tb_virus_sanlog;
    private ListView listView;
    List<ScanLogEntry> mlist;
    LogAdapter adapter;
    private Button delete_scanlog;
    private RelativeLayout no_scanlog_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virusscanlog);
        findView();
        init();
        ShowScanLog();
    }

    /**
     * Run after any change to mlist: a size of zero hides the list and the delete button and shows
     * the empty panel; any larger size does the reverse.
     */
    final void ShowScanLog() {
        if (mlist.size() == 0) {
            no_scanlog_rl.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            delete_scanlog.setVisibility(View.GONE);
        } else if (mlist.size() > 0) {
            no_scanlog_rl.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            delete_scanlog.setVisibility(View.VISIBLE);
        }
    }

    private void findView() {
        tb_virus_sanlog = (TitleBar) findViewById(R.id.tb_virus_sanlog);
        listView = (ListView) findViewById(R.id.virus_sanlog_lv);
        delete_scanlog = (Button) findViewById(R.id.virus_delete_bt);
        no_scanlog_rl = (RelativeLayout) findViewById(R.id.no_scanlog_rl);
    }

    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    FactoryDialog dialog;

    private void init() {
        tb_virus_sanlog.setOnBackClickListener(backOnClickListener);
        // The adapter wraps this same list object, so clearing mlist later empties the adapter
        // without building a new one.
        mlist = EScanManager.getInstance(this).getScanLog();
        adapter = new LogAdapter(mlist, this);
        listView.setAdapter(adapter);

        delete_scanlog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // showDialog routes id 1 to onCreateDialog; the activity keeps that dialog and
                // reuses it on later taps.
                showDialog(1);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        dialog = new FactoryDialog(this);
        dialog.setTitle(R.string.cmcc_warm);
        dialog.setMsg(R.string.scan_log_clear_confirm);
        dialog.setButtonOnClickListener(R.id.btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deletes the stored log, then empties the shared list in place so
                // notifyDataSetChanged and ShowScanLog switch the screen to its empty state.
                EScanManager.getInstance(VirusScanLogActivity.this).deleteLog();
                mlist.clear();
                adapter.notifyDataSetChanged();
                ShowScanLog();
            }
        });
        dialog.setButtonOnClickListener(R.id.btn_middle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
