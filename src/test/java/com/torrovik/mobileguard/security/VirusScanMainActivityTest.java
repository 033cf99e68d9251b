package com.torrovik.mobileguard.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.protect.dal.VirusRecordDal;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FactoryDialog;
import unnamed.HttpPoster;
import unnamed.VirusScanner;
import unnamed.WhiteListDb;

@RunWith(RobolectricTestRunner.class)
public class VirusScanMainActivityTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
		context = RuntimeEnvironment.getApplication();
		// no cloud server answers here: the cloud phase fails and the local verdicts stand
		System.setProperty(HttpPoster.SERVER_PROPERTY, "http://127.0.0.1:1");
	}

	private VirusScanMainActivity scan(int button) throws Exception {
		VirusScanMainActivity activity = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		activity.findViewById(button).performClick();
		return waitForEnd(activity);
	}

	private VirusScanMainActivity waitForEnd(VirusScanMainActivity activity) throws Exception {
		for (int i = 0; i < 600 && !activity.scanFinished; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.scanFinished);
		return activity;
	}

	private String text(VirusScanMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void fastScanShowsVerdictsAndRecordsTheScan() throws Exception {
		File dir = TestApks.dir();
		TestApks.register(context, TestApks.apk(dir, "com.example.white", "a"), "com.example.white", "正版", "a", true);
		TestApks.register(context, TestApks.apk(dir, "com.example.pseudo", "b"), "com.example.pseudo", "仿冒", "b", true);
		TestApks.register(context, TestApks.apk(dir, "com.example.danger", "a", "assets/payload.bin"),
				"com.example.danger", "风险", "a", true);
		WhiteListDb.getInstance(context);
		String whiteDb = context.getDatabasePath("whiledata.db").getPath();
		String serialA = TestApks.key("a").getSerialNumber().toString(16);
		TestApks.exec(whiteDb, "insert into whitetable(packagename, sign) values(?, ?)", "com.example.white", serialA);
		TestApks.exec(whiteDb, "insert into whitetable(packagename, sign) values(?, ?)", "com.example.pseudo", serialA);
		TestApks.exec(VirusScanner.getInstance(context).getVirusDbPath(),
				"insert into black_res(virus_id, black_resource) values(?, ?)", 1, "assets/payload.bin");

		VirusScanMainActivity activity = scan(R.id.virus_fast_scan_bt);

		assertEquals(context.getString(R.string.virus_result_white, 1), text(activity, R.id.virus_result_white));
		assertEquals(context.getString(R.string.virus_result_pseudo, 1), text(activity, R.id.virus_result_pseudo));
		assertEquals(context.getString(R.string.virus_result_dangerous, 1), text(activity, R.id.virus_result_dangerous));
		assertEquals(context.getString(R.string.virus_result_virus, 0), text(activity, R.id.virus_result_virus));
		assertEquals("com.example.danger", activity.dangerous_list.get(0).package_Name);

		activity.findViewById(R.id.virus_result_dangerous).performClick();
		ListView dangerous = (ListView) activity.findViewById(R.id.dangerous_listview);
		assertEquals(View.VISIBLE, dangerous.getVisibility());
		assertEquals(1, dangerous.getAdapter().getCount());

		List<ScanLogEntry> log = EScanManager.getInstance(context).getScanLog();
		assertEquals(1, log.size());
		assertEquals(AppScanConstant.SCAN_TYPE_FAST, log.get(0).scanType);
		assertEquals(2, log.get(0).clearCount);
		assertFalse(log.get(0).cancelFalg);
		List<VirusScanRecordEntry> records = VirusRecordDal.getInstance(context).getScanRecordList();
		assertEquals(1, records.size());
		assertEquals(0, records.get(0).virus_count);
	}

	@Test
	public void cloudScanPromptTurnsCloudScanOnAndResumesTheScan() throws Exception {
		EScanConfig.getInstance().setAutomaticCloudScan(false);
		VirusScanMainActivity activity = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		activity.findViewById(R.id.virus_fast_scan_bt).performClick();
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		FactoryDialog prompt = (FactoryDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof AlertDialogOpenCloudScan);
		prompt.mBtnOK.performClick();
		waitForEnd(activity);

		assertTrue(EScanConfig.getInstance().getAutomaticCloudScan());
		// the resumed scan reached the cloud phase, whose server is not there
		assertEquals("云查杀服务连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fullScanFindsApkFilesOnStorageAndDeletesThem() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		File apk = TestApks.apk(download, "com.example.trojan", "c");
		TestApks.register(context, apk, "com.example.trojan", "木马", "c", false);
		String magic = unnamed.Md5Util.md5Hex(TestApks.key("c").getEncoded());
		TestApks.exec(VirusScanner.getInstance(context).getVirusDbPath(),
				"insert into black_sig(virus_id, black_magic) values(?, ?)", 2, magic);

		VirusScanMainActivity activity = scan(R.id.virus_full_scan_bt);

		assertEquals(context.getString(R.string.virus_result_dangerous, 1), text(activity, R.id.virus_result_dangerous));
		assertTrue(activity.dangerous_list.get(0).isApkFile);
		activity.findViewById(R.id.virus_result_dangerous).performClick();
		activity.findViewById(R.id.virus_fake_delete_all).performClick();
		assertFalse(apk.exists());
		assertEquals(context.getString(R.string.virus_result_dangerous, 0), text(activity, R.id.virus_result_dangerous));
		assertEquals(AppScanConstant.SCAN_TYPE_OVERALL, EScanManager.getInstance(context).getScanLog().get(0).scanType);
	}
}
