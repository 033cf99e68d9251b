/*
 * Carries out the confirmed delete. For each selected entry it deletes the APK file, removes its
 * record through SoftRemover and collects it in removedList. It then drops those entries from
 * softList, rebinds the adapter and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class ConfirmDeleteListener implements View.OnClickListener {

	final UnapkFragment fragment;
	private final FactoryDialog dialog;

	ConfirmDeleteListener(UnapkFragment unapkFragment, FactoryDialog factoryDialog) {
		fragment = unapkFragment;
		dialog = factoryDialog;
	}

	@Override
	public final void onClick(View view) {
		SoftRemover uninstaller = new SoftRemover(fragment.activity);

		for (SoftEntry softEntry : fragment.selectedList) {
			FileUtils3.deleteFile(softEntry.sourceDir);
			uninstaller.removeRecord(softEntry.sourceDir);
			fragment.removedList.add(softEntry);
		}
		fragment.softList.removeAll(fragment.removedList);
		fragment.adapter.setEntries(fragment.softList);
		// selectedList is the adapter's selection list itself, so clearing it empties the
		// adapter's selection too.
		fragment.selectedList.clear();

		fragment.adapter.notifyDataSetChanged();
		dialog.dismiss();

	}
}
