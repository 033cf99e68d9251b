package com.torrovik.mobileguard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

	static String splashLeadsTo() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	private static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void firstStartAgreementGuideHomeThenHomeAndAfterAnUpgradeTheAgreementAgain() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			flow();
		} finally {
			server.stop();
		}
	}

	private void flow() throws Exception {
		AppSettings settings = AppSettings.getInstance();
		assertEquals(AgreementActivity.class.getName(), splashLeadsTo());
		int installed = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
		assertEquals(installed, settings.settings.getInt("current_version", 0));

		AgreementActivity agreement = Robolectric.setupActivity(AgreementActivity.class);
		agreement.findViewById(R.id.btn_left).performClick();
		assertFalse(settings.settings.getBoolean("settings_is_first_used", Boolean.TRUE));
		Intent guideIntent = started(agreement);
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
		((ViewPager) guide.findViewById(R.id.vp_giude_pager)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.guide_button).performClick();
		Intent home = started(guide);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		int[] tiles = {R.id.ll_harass_intercept, R.id.ll_mobile_guard, R.id.ll_mobile_toolkit, R.id.ll_perimission, R.id.ll_phone_lost,
				R.id.ll_privacy_room, R.id.ll_rubbish_clear, R.id.ll_traffic_warm, R.id.ll_virus_scan};
		String[] words = {"骚扰拦截", "移动专区", "实用工具", "权限管理", "手机防盗", "隐私空间", "手机清理", "流量监控", "病毒查杀"};
		for (int i = 0; i < tiles.length; i++) {
			ViewGroup tile = (ViewGroup) main.findViewById(tiles[i]);
			assertTrue(tile.isShown() && tile.getHeight() > 0);
			assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
		}

		assertEquals(MainActivity.class.getName(), splashLeadsTo());

		// an upgrade: the stored code is older; start-up's own check (StartupHandler) must leave it for the splash
		settings.setCurrentVersion(installed - 1);
		SplashActivity.updateStoredVersion(RuntimeEnvironment.getApplication(), false);
		assertEquals(AgreementActivity.class.getName(), splashLeadsTo());
		assertEquals(installed, settings.settings.getInt("current_version", 0));
	}
}
