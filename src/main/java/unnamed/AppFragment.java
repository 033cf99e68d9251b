/*
 * Shows the installed apps and starts system uninstalls for the checked ones. onCreateView builds
 * the views, registers packageReceiver for the custom removal action, sets loadingFresh and starts
 * LoadAppsTask. onEntryAdded and onReset then post their work to the UI thread. installedList
 * backs the adapter: AppSortItemClickListener sorts it in place and PackageRemovedReceiver prunes
 * it. pendingApps and loadingFresh are static, so every instance shares them.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import java.util.ArrayList;
import java.util.List;

public final class AppFragment extends Fragment implements View.OnClickListener, SoftEntryCallback {

	private View contentView;
	private Activity activity;
	LinearLayout loadingLayout;
	ListView appList;
	SoftEntryAdapter adapter;
	ArrayList<SoftEntry> installedList;
	public PopupListView sortBar;
	private SortAdapter sortAdapter;
	private List<SoftEntry> selectedList;
	private Button unButton;
	private CheckBox checkAll;
	/**
	 * Static queue that onResume reads: its entries join installedList only when loadingFresh is
	 * false, and the queue is emptied on every resume either way.
	 */
	public static List<SoftEntry> pendingApps = new ArrayList();
	protected PopupHelper loader = new PopupHelper(getActivity());
	BroadcastReceiver packageReceiver = new PackageRemovedReceiver(this);
	private AsyncTask<Void, Void, Void> loadTask;
	public static boolean loadingFresh;

	@Override
	public final void onReset() {
		// Callbacks come from the loader's background thread, so UI work goes through
		// runOnUiThread; activity is set in onCreateView, which must run before any callback.
		activity.runOnUiThread(new ListRevealer(this));
	}

	protected AdapterView.OnItemClickListener itemClickListener = new AppSortItemClickListener(this);

	@Override
	public final void onEntryAdded(SoftEntry entry) {
		activity.runOnUiThread(new SoftEntryUpdater(this, entry));
	}

	@Override
	public final void onClick(View clickView) {

		switch (clickView.getId()) {
		case R.id.unbtn:
			// selectedList becomes the adapter's own selection list, not a copy; nothing here
			// removes rows, since the list changes only when packageReceiver handles a removal
			// broadcast.
			this.selectedList = this.adapter.selectedEntries;
			if (this.selectedList.size() <= 0) {
				Toast.makeText(getActivity(), getString(R.string.clear_allapp_no).toString(), 1).show();
				break;
			}
			Context context = getActivity();
			for (SoftEntry softEntry : this.selectedList) {
				// Packages no longer installed are skipped; each remaining one opens its own
				// system uninstall prompt, so three checked apps give three prompts.
				if (PackageUtil.isPackageInstalled(context, softEntry.packageName)) {
					Uri uri = Uri.parse("package:" + softEntry.packageName);
					context.startActivity(new Intent("android.intent.action.DELETE", uri));
				}
			}
		default:
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.contentView = inflater.inflate(R.layout.activity_softunapp, container, false);
		activity = getActivity();
		this.loadingLayout = ((LinearLayout) this.contentView.findViewById(R.id.app_loading_llyt));
		this.unButton = ((Button) this.contentView.findViewById(R.id.unbtn));
		this.checkAll = ((CheckBox) this.contentView.findViewById(R.id.check_all));
		this.sortBar = new PopupListView(getActivity());
		this.appList = ((ListView) this.contentView.findViewById(R.id.applist));
		this.installedList = new ArrayList();
		this.adapter = new SoftEntryAdapter(getActivity(), this.installedList, 1, this.checkAll);
		this.appList.setAdapter(this.adapter);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.torrovik.mobileguard.peotec");
		getActivity().registerReceiver(this.packageReceiver, intentFilter);
		// Marks a load as running, so onResume will not merge pendingApps into the list the task
		// is filling.
		loadingFresh = true;
		this.loadTask = new LoadAppsTask(this);
		this.loadTask.execute(new Void[0]);

		this.sortBar = new PopupListView(getActivity());
		this.sortAdapter = new SortAdapter(getActivity(), SortOptions.getSortItems(getActivity()));
		this.sortBar.setAdapter(this.sortAdapter);
		this.sortBar.setItemClickListener(this.itemClickListener);

		this.unButton.setOnClickListener(this);
		return contentView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		this.installedList.clear();
		// Pairs with registerReceiver in onCreateView; the task is cancelled with
		// mayInterruptIfRunning set to true.
		getActivity().unregisterReceiver(this.packageReceiver);
		this.loadTask.cancel(true);
	}

	@Override
	public final void onResume() {
		super.onResume();

		if ((!loadingFresh) && (pendingApps.size() > 0)) {
			this.installedList.addAll(pendingApps);
		}
		pendingApps.clear();

		(this.adapter).notifyDataSetChanged();
	}
}
