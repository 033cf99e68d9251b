package com.torrovik.mobileguard.rubbish;

import static com.torrovik.mobileguard.Waits.waitFor;
import static com.torrovik.mobileguard.rubbish.RubbishClearMainActivityTest.install;
import static com.torrovik.mobileguard.rubbish.RubbishClearMainActivityTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AppItem;
import unnamed.AppUtils;
import unnamed.ProgressListener;
import unnamed.RunningAppModel;
import unnamed.ScanExecutor;
import unnamed.ScanResultListener;

@RunWith(RobolectricTestRunner.class)
public class WhileAppListActivityTest {

	/** Taps the row that shows the package. */
	static void tap(final BaseAdapter adapter, List<AppItem> items, String pkg) {
		for (int i = 0; i < items.size(); i++) {
			if (pkg.equals(items.get(i).packageName)) {
				adapter.getView(i, null, null).performClick();
				return;
			}
		}
		throw new AssertionError(pkg + " not listed");
	}

	@Test
	public void whiteListedAppIsKeptOnTheListAndNotKilled() throws Exception {
		install("com.example.chat");
		install("com.example.game");

		// add the game from the add screen; leaving the screen stores it (the .dir folder is made)
		ActivityController<WhileAddAppListActivity> add = Robolectric.buildActivity(WhileAddAppListActivity.class).setup();
		final WhileAddAppListActivity addScreen = add.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return WhileAddAppListActivity.getAddedItems(addScreen) != null && WhileAddAppListActivity.getAddedItems(addScreen).size() >= 2;
			}
		});
		tap(WhileAddAppListActivity.getAdapter(addScreen), WhileAddAppListActivity.getAddedItems(addScreen), "com.example.game");
		add.pause();
		assertEquals("[com.example.game]", AppUtils.readWhiteList(addScreen).toString());

		ActivityController<WhileAppListActivity> list = Robolectric.buildActivity(WhileAppListActivity.class).setup();
		final WhileAppListActivity listScreen = list.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return WhileAppListActivity.getApps(listScreen) != null && WhileAppListActivity.getApps(listScreen).size() == 1;
			}
		});
		assertEquals("com.example.game", WhileAppListActivity.getApps(listScreen).get(0).packageName);

		// one-key optimise: the running game is skipped, the chat app is killed
		run("com.example.chat", 501);
		run("com.example.game", 502);
		final List<AppItem> loaded = new ArrayList<AppItem>();
		final boolean[] done = new boolean[1];
		new RunningAppModel(listScreen).startInstalledScan(new ScanResultListener() {
			public void onStart() {}
			public void onRunningAppsLoaded(List<AppItem> items) {}
			public void onInstalledAppsLoaded(List<AppItem> items) {}
			public void onBrokenAppsLoaded(List<AppItem> apps) {}
			public void onListLoaded(List<AppItem> items) { loaded.addAll(items); done[0] = true; }
			public void onItemAdded(AppItem item) {}
			public void onFinish() {}
		});
		waitFor(new Callable<Boolean>() { public Boolean call() { return done[0]; } });
		assertEquals(1, loaded.size());
		assertEquals("com.example.chat", loaded.get(0).packageName);
		done[0] = false;
		ScanExecutor.getInstance().scanApps(listScreen, new ProgressListener() {
			public void onProgress(long written) {}
			public void onComplete() { done[0] = true; }
		}, loaded, 0);
		waitFor(new Callable<Boolean>() { public Boolean call() { return done[0]; } });
		assertEquals("com.example.chat", shadowOf((ActivityManager) listScreen.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());

		// removing it from the list screen takes it off the file
		tap(WhileAppListActivity.getAdapter(listScreen), WhileAppListActivity.getApps(listScreen), "com.example.game");
		list.pause();
		assertFalse(AppUtils.readWhiteList(listScreen).contains("com.example.game"));
	}
}
