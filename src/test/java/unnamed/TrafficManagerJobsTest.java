package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.tmsecure.common.ManagerCreator;
import com.torrovik.mobileguard.tmsecure.module.netsetting.FirewallManager;
import com.torrovik.mobileguard.traffic.UidTrafficStatsShadow;
import com.torrovik.mobileguard.traffic.entity.AppTrafficMonthEntiy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrafficManagerJobsTest {
	private Application app;

	@Before
	public void setUp() {
		freshTrafficStores();
		app = RuntimeEnvironment.getApplication();
	}

	/** Drops the traffic singletons: they keep the context of the test that made them. */
	public static void freshTrafficStores() {
		ReflectionHelpers.setStaticField(TrafficManager.class, "instance", null);
		ReflectionHelpers.setStaticField(TrafficDataStore.class, "instance", null);
		ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
	}

	@Test
	public void appSwitchesGoToThePreferencesAndTheFirewall() {
		TrafficManager manager = TrafficManager.getInstance(app);
		assertEquals(1, manager.initFirewall());
		AppTrafficMonthEntiy entry = new AppTrafficMonthEntiy();
		entry.setPackageName(app.getPackageName());
		entry.setUid(10123);
		List<AppTrafficMonthEntiy> entries = new ArrayList<AppTrafficMonthEntiy>();
		entries.add(entry);
		TrafficControlAdapter adapter = new TrafficControlAdapter(entries, app, true);
		View row = adapter.getView(0, null, new FrameLayout(app));
		CheckBox mobile = (CheckBox) row.findViewById(R.id.cb_3G);
		assertTrue(mobile.isChecked());

		mobile.performClick();
		assertFalse(manager.isMobileAccessAllowed(10123));
		assertTrue(manager.isWifiAccessAllowed(10123));
		FirewallManager firewall = ManagerCreator.getManager(FirewallManager.class);
		assertFalse(firewall.isAccepted(10123, false));
		assertTrue(firewall.isAccepted(10123, true));
		assertFalse(((CheckBox) adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.cb_3G)).isChecked());
	}

	@Test
	public void carrierReplySetsTheMonthsUseAndTheLookupAnswersQueryCodes() {
		long used = TrafficDataManager.parseUsedTraffic("10086", "尊敬的客户，您本月已使用数据流量12.5MB，谢谢。");
		assertEquals(13107200L, used);
		assertEquals(300L * 1024L, TrafficDataManager.parseUsedTraffic("10010", "GPRS本地流量共1000KB,已使用300KB"));
		assertEquals(-1L, TrafficDataManager.parseUsedTraffic("10086", "欢迎使用"));
		TrafficManager.getInstance(app).setMonthUsed(used);
		assertEquals(used, TrafficManager.getInstance(app).getLastResetTime());

		ReflectionHelpers.setStaticField(TrafficDataManager.class, "instance", null);
		TrafficDataManager carriers = TrafficDataManager.getInstance(app);
		assertTrue(TrafficDataManager.getProvinces().contains("北京"));
		assertEquals("10086", carriers.getScanInfoByArea("010", "移动").get("CXLL"));
	}

	@Test
	@Config(shadows = UidTrafficStatsShadow.class)
	public void anAppInstalledAfterTheMonthRowsWereStoredKeepsItsTraffic() throws Exception {
		TrafficManager manager = TrafficManager.getInstance(app);
		assertFalse(manager.loadAppMonthTraffic(true).isEmpty());
		PackageInfo browser = new PackageInfo();
		browser.packageName = "com.example.browser";
		browser.applicationInfo = new ApplicationInfo();
		browser.applicationInfo.packageName = browser.packageName;
		browser.applicationInfo.uid = 10200;
		browser.requestedPermissions = new String[] { "android.permission.INTERNET" };
		shadowOf(app.getPackageManager()).installPackage(browser);
		UidTrafficStatsShadow.UIDS.put(10200, new long[] { 6000L, 2000L });

		long total = -1L;
		for (AppTrafficMonthEntiy entry : manager.loadAppMonthTraffic(true)) {
			if (browser.packageName.equals(entry.getPackageName())) {
				total = entry.getRx() + entry.getTx();
			}
		}
		assertEquals(8000L, total);
	}
}
