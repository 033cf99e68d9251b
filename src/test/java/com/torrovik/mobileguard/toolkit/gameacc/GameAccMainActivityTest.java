package com.torrovik.mobileguard.toolkit.gameacc;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.WatchDogService;
import com.torrovik.mobileguard.service.WatchDogServiceTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.GameAccDao;

/**
 * 游戏加速：从已安装应用里添加游戏（存入 gameAcc.db 并启动守护服务），列表里点它删除；守护服务为前台的已添加游戏加速
 */
@RunWith(RobolectricTestRunner.class)
public class GameAccMainActivityTest {
	private static void settle(ListView list) throws Exception {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
	}

	/** 从游戏加速主界面进添加界面，把已安装的小游戏加进来 */
	private static ActivityController<GameAccMainActivity> addGame(Application app) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.game";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.nonLocalizedLabel = "小游戏";
		shadowOf(app.getPackageManager()).installPackage(info);

		ActivityController<GameAccMainActivity> main = Robolectric.buildActivity(GameAccMainActivity.class).setup();
		main.get().findViewById(R.id.gameacc_add).performClick();
		Intent addIntent = shadowOf(main.get()).getNextStartedActivity();
		GameAccAddActivity add = Robolectric.buildActivity(GameAccAddActivity.class, addIntent).setup().get();
		ListView apps = GameAccAddActivity.getListView(add);
		settle(apps);
		View row = apps.getAdapter().getView(0, null, apps);
		assertEquals("小游戏", ((TextView) row.findViewById(R.id.gameacc_tv_name)).getText().toString());
		row.findViewById(R.id.gameacc_btn_add).performClick();
		assertEquals(Collections.singletonList("com.example.game"), GameAccDao.getInstance(app).getPackNames());
		return main;
	}

	/** 回到主界面，点列表里的游戏删除 */
	private static SwipeListView deleteGame(ActivityController<GameAccMainActivity> main) throws Exception {
		main.pause().resume();
		SwipeListView games = GameAccMainActivity.getListView(main.get());
		settle(games);
		assertEquals(1, games.getAdapter().getCount());
		games.performItemClick(null, 0, 0);
		((View) SwipeListView.getPopupWindow(games).getContentView()).performClick();
		return games;
	}

	/** 守护服务为前台的游戏启动了加速 */
	private static boolean accelerated(Application app) {
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
			if ("toast_start".equals(started.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void addedGameIsStoredListedAndDeleted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<GameAccMainActivity> main = addGame(app);
		assertEquals(WatchDogService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		SwipeListView games = deleteGame(main);
		assertEquals(0, GameAccDao.getInstance(app).getPackNames().size());
		assertEquals(0, games.getAdapter().getCount());
	}

	@Test
	public void gameAddedWhileTheServiceRunsIsAcceleratedInFrontUntilDeleted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<WatchDogService> service = Robolectric.buildService(WatchDogService.class).create();
		try {
			ActivityController<GameAccMainActivity> main = addGame(app);
			WatchDogServiceTest.front(app, "com.example.game");
			waitFor("not accelerated", () -> accelerated(app));

			deleteGame(main);
			WatchDogServiceTest.front(app, "com.android.launcher");
			waitFor(() -> "com.android.launcher".equals(WatchDogService.getLastPackage(service.get())));
			WatchDogServiceTest.front(app, "com.example.game");
			waitFor(() -> "com.example.game".equals(WatchDogService.getLastPackage(service.get())));
			assertFalse(accelerated(app));
		} finally {
			service.destroy();
		}
	}
}
