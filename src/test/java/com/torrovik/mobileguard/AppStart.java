package com.torrovik.mobileguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovik.mobileguard.home.AgreementActivity;
import com.torrovik.mobileguard.home.GuideActivity;
import com.torrovik.mobileguard.home.MainActivity;
import com.torrovik.mobileguard.home.SplashActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.server.CloudServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher under Robolectric with the cloud stand-in as server, follows what each screen starts
 * to the home screen and prints what each screen shows. `mvn -q test -Dtest=AppStart`
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			print("闪屏 SplashActivity", splash);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (AgreementActivity.class.getName().equals(next.getComponent().getClassName())) {
				AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
				print("协议 AgreementActivity", agreement);
				agreement.findViewById(R.id.btn_left).performClick();
				GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(agreement).getNextStartedActivity()).setup().get();
				print("新手指导 GuideActivity", guide);
				((ViewPager) guide.findViewById(R.id.vp_giude_pager)).setCurrentItem(1);
				shadowOf(Looper.getMainLooper()).idle();
				guide.findViewById(R.id.guide_button).performClick();
				next = shadowOf(guide).getNextStartedActivity();
			}
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			print("主界面 MainActivity", main);
		} finally {
			server.stop();
		}
	}

	private static void print(String title, Activity activity) {
		StringBuilder out = new StringBuilder("==== " + title + " ====\n");
		collect(activity.getWindow().getDecorView(), out);
		System.out.println(out);
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
