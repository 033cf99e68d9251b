/*
 * Lists APK files found on the device's storage volumes and lets the user delete or install the
 * checked ones. onCreateView gathers the volume paths and starts ScanTask, and results reach
 * onEntryAdded and onReset, which post AddEntryRunnable2 and ShowListRunnable to the UI thread.
 * softList backs the adapter. Those runnables, the sort listener, ConfirmDeleteListener and the
 * resume check all change it in place. isBusy stops a second delete dialog from opening until
 * DismissListener resets it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class UnapkFragment extends Fragment implements android.view.View.OnClickListener, SoftEntryCallback {

	private View contentView;
	Activity activity;
	LinearLayout loadingLayout;
	ListView appList;
	SoftEntryAdapter adapter;
	ArrayList<SoftEntry> softList;
	public PopupListView sortBar;
	private SortAdapter sortAdapter;
	List<SoftEntry> selectedList;
	private Button clearAllButton;
	private Button installButton;
	private CheckBox checkAll;
	private List<SoftEntry> pendingList;
	private AsyncTask<Void, Void, Void> scanTask;
	private Boolean confirming = false;
	/**
	 * Ten null slots by default; on SDK 10 and below only slot 0 is filled, and a failed
	 * reflective call leaves all ten null.
	 */
	String[] volumePaths = new String[10];
	ArrayList<SoftEntry> removedList;
	protected PopupHelper loader = new PopupHelper(getActivity());
	boolean isBusy = false;

	/**
	 * Any exception counts as missing, including the one new File throws for a null path, so a
	 * null sourceDir gives false.
	 */
	private static boolean fileExists(String f) {
		try {
			File file = new File(f);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}

	@Override
	public final void onReset() {
		activity.runOnUiThread(new ShowListRunnable(this));
	}

	protected AdapterView.OnItemClickListener itemClickListener = new SortItemClickListener(this);

	@Override
	public final void onEntryAdded(SoftEntry entry) {
		activity.runOnUiThread(new AddEntryRunnable2(this, entry));
	}

	@Override
	public final void onClick(View clickView) {

		switch (clickView.getId()) {
		case R.id.unbtn:
			selectedList = adapter.selectedEntries;
			// With nothing checked only a toast appears; otherwise the dialog text carries the
			// number of checked entries.
			if (selectedList.size() == 0) {
				Toast.makeText(getActivity(), getString(R.string.clear_all_no).toString(), 0).show();
				break;
			}
			// isBusy blocks a second dialog while one is open; DismissListener clears it whichever
			// button closes the dialog.
			if (!isBusy) {
				isBusy = true;
				FactoryDialog dialog = new FactoryDialog(getActivity());
				dialog.setTitle(R.string.cmcc_warm);
				dialog.setMsg(getString(R.string.clear_all_soft, selectedList.size()));
				dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmDeleteListener(this, dialog));
				dialog.setButtonOnClickListener(R.id.btn_middle, new CancelClickListener(this, dialog));
				dialog.setOnDismissListener(new DismissListener(this));
				dialog.show();
			}
			break;
		case R.id.inbtn:
			// Rebinding first makes the adapter show softList; selectedList is then the adapter's
			// own selection list.
			adapter.setEntries(this.softList);
			adapter.notifyDataSetChanged();
			selectedList = adapter.selectedEntries;
			// A fresh pendingList on each click, so only entries found missing on this click are
			// dropped below.
			this.pendingList = new ArrayList();
			if (selectedList.size() > 0) {
				for (SoftEntry entity : selectedList) {
					boolean fileExists = fileExists(entity.sourceDir);
					Log.d("entity", entity.sourceDir);
					// An existing file opens the system installer through a VIEW intent with the
					// APK MIME type, so two checked APKs start two installs.
					if (!fileExists) {
						pendingList.add(entity);
					} else {
						Context context = getActivity();
						Intent intent = new Intent("android.intent.action.VIEW");
						intent.setDataAndType(Uri.parse("file://" + entity.sourceDir), "application/vnd.android.package-archive");

						context.startActivity(intent);
					}
				}
			}else{
				// With no selection pendingList stays empty, so the removal below changes nothing.
				Toast.makeText(getActivity(), getString(R.string.in_allapp_no), 1).show();
				adapter.notifyDataSetChanged();
			}

			// entries whose file no longer exists are dropped from the list
			softList.removeAll(pendingList);
			adapter.setEntries(softList);
			adapter.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		contentView = inflater.inflate(R.layout.activity_softunapk, container, false);

		activity = getActivity();
		loadingLayout = (LinearLayout) contentView.findViewById(R.id.apk_loading_llyt);
		removedList = new ArrayList();

		checkAll = (CheckBox) contentView.findViewById(R.id.check_all);
		appList = (ListView) contentView.findViewById(R.id.applist);
		clearAllButton = (Button) contentView.findViewById(R.id.unbtn);
		installButton = (Button) contentView.findViewById(R.id.inbtn);
		sortBar = new PopupListView(getActivity());

		this.softList = new ArrayList();
		// Build.VERSION.SDK is a string. Above 10 the paths come from
		// StorageManager.getVolumePaths by reflection; otherwise external storage goes into slot 0
		// alone.
		if (Integer.parseInt(Build.VERSION.SDK) > 10) {
			StorageManager storageManager = (StorageManager) getActivity().getSystemService("storage");
			try {
				Method method = storageManager.getClass().getMethod("getVolumePaths");
				this.volumePaths = ((String[]) (String[]) method.invoke(storageManager));
			} catch (Exception e) {
			}
		} else {
			this.volumePaths[0] = Environment.getExternalStorageDirectory().toString();
		}
		this.adapter = new SoftEntryAdapter(getActivity(), this.softList, 2, this.checkAll);
		this.appList.setAdapter(this.adapter);
		// Started after the adapter is set, since scan results are added to softList and shown
		// through it.
		this.scanTask = new ScanTask(this);
		this.scanTask.execute(new Void[0]);

		this.sortBar = new PopupListView(getActivity());
		this.sortAdapter = new SortAdapter(getActivity(), SortOptions.getSortItems(getActivity()));
		this.sortBar.setAdapter(sortAdapter);
		this.sortBar.setItemClickListener(itemClickListener);

		this.clearAllButton.setOnClickListener(this);
		this.installButton.setOnClickListener(this);
		return contentView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.scanTask.cancel(true);
		this.softList.clear();
	}

	@Override
	public final void onPause() {
		super.onPause();

	}

	@Override
	public final void onResume() {
		super.onResume();

		ArrayList<SoftEntry> tmpList = new ArrayList<SoftEntry>();

		// Only checked entries are rechecked. A checked APK deleted while the fragment was away is
		// dropped from both softList and the selection, while unchecked entries with missing files
		// stay.
		for (SoftEntry entry : this.adapter.selectedEntries) {
			if (!fileExists(entry.sourceDir)) {
				tmpList.add(entry);
			}
		}

		(this.softList).removeAll(tmpList);
		(this.adapter.selectedEntries).removeAll(tmpList);
		// An empty list unchecks the select-all box, so it does not stay on with nothing left.
		if (this.softList.size() == 0)
			checkAll.setChecked(false);

		this.adapter.notifyDataSetChanged();
	}
}
