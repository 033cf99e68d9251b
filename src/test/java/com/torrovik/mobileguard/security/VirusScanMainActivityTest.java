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
import com.torrovik.mobileguard.protect.entity.VirusRecordEntry;
import com.torrovik.mobileguard.protect.entity.VirusScanRecordEntry;
import com.torrovik.mobileguard.security.entry.ScanLogEntry;
import com.torrovik.mobileguard.server.CloudServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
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
import unnamed.Md5Util;
import unnamed.VirusScanner;
import unnamed.WhiteListDb;

@RunWith(RobolectricTestRunner.class)
public class VirusScanMainActivityTest {
	private Context context;
	private CloudServer server;

	@Before
	public void setUp() throws Exception {
		TestApks.reset();
		context = RuntimeEnvironment.getApplication();
		server = new CloudServer().start(0).useAsServer();
	}

	@After
	public void tearDown() {
		server.stop();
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

	/** An installed app whose APK's md5 the cloud knows as a virus. */
	private void installVirus(String detail) throws Exception {
		File apk = TestApks.apk(TestApks.dir(), "com.example.virus", "a", "assets/game.dat");
		TestApks.register(context, apk, "com.example.virus", "病毒", "a", true);
		server.addVirusMd5(Md5Util.md5(Md5Util.md5Hex(Files.readAllBytes(apk.toPath()))), detail);
	}

	@Test
	public void fastScanShowsVerdictsAndRecordsTheScan() throws Exception {
		File dir = TestApks.dir();
		TestApks.register(context, TestApks.apk(dir, "com.example.white", "a"), "com.example.white", "正版", "a", true);
		TestApks.register(context, TestApks.apk(dir, "com.example.pseudo", "b"), "com.example.pseudo", "仿冒", "b", true);
		TestApks.register(context, TestApks.apk(dir, "com.example.danger", "a", "assets/payload.bin"),
				"com.example.danger", "风险", "a", true);
		installVirus("盗取短信");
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
		assertEquals(context.getString(R.string.virus_result_virus, 1), text(activity, R.id.virus_result_virus));
		assertEquals("com.example.danger", activity.dangerous_list.get(0).package_Name);
		assertEquals("com.example.virus", activity.virus_list.get(0).package_Name);

		activity.findViewById(R.id.virus_result_dangerous).performClick();
		ListView dangerous = (ListView) activity.findViewById(R.id.dangerous_listview);
		assertEquals(View.VISIBLE, dangerous.getVisibility());
		assertEquals(1, dangerous.getAdapter().getCount());

		List<ScanLogEntry> log = EScanManager.getInstance(context).getScanLog();
		assertEquals(1, log.size());
		assertEquals(AppScanConstant.SCAN_TYPE_FAST, log.get(0).scanType);
		assertEquals(1, log.get(0).virusCount);
		assertEquals(2, log.get(0).clearCount);
		assertFalse(log.get(0).cancelFalg);
		List<VirusScanRecordEntry> records = VirusRecordDal.getInstance(context).getScanRecordList();
		assertEquals(1, records.size());
		assertEquals(1, records.get(0).virus_count);
		List<VirusRecordEntry> viruses = VirusRecordDal.getInstance(context).getVirusRecordListByScanId(records.get(0).id);
		assertEquals("com.example.virus", viruses.get(0).packageName);
	}

	@Test
	public void virusDetailShowsTheCloudsDescription() throws Exception {
		installVirus("伪装成游戏，后台发送扣费短信");
		VirusScanMainActivity activity = scan(R.id.virus_fast_scan_bt);
		activity.findViewById(R.id.virus_result_virus).performClick();
		ListView list = (ListView) activity.findViewById(R.id.virus_listview);
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.virus_item_app_details).performClick();
		for (int i = 0; i < 200 && activity.virus_list.get(0).virusDetail == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		row = list.getAdapter().getView(0, row, list);
		assertEquals("伪装成游戏，后台发送扣费短信",
				((TextView) row.findViewById(R.id.virus_second_item_info)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.virus_descpition_below).getVisibility());
	}

	@Test
	public void fullScanFindsApkFilesOnStorageAndDeletesThem() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File download = new File(Environment.getExternalStorageDirectory(), "Download");
		download.mkdirs();
		File apk = TestApks.apk(download, "com.example.trojan", "c");
		TestApks.register(context, apk, "com.example.trojan", "木马", "c", false);
		String magic = Md5Util.md5Hex(TestApks.key("c").getEncoded());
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

	/** Starts a fast scan with cloud scan off; the scan then waits at the cloud-scan prompt. */
	private FactoryDialog scanUntilPrompt(VirusScanMainActivity activity) throws Exception {
		EScanConfig.getInstance().setAutomaticCloudScan(false);
		activity.findViewById(R.id.virus_fast_scan_bt).performClick();
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		FactoryDialog prompt = (FactoryDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof AlertDialogOpenCloudScan);
		assertEquals(0, server.requests(0x6D).size());
		return prompt;
	}

	@Test
	public void cancelReachesTheWaitingScanAndTheLogSaysCancelled() throws Exception {
		VirusScanMainActivity activity = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		scanUntilPrompt(activity).dismiss();
		activity.findViewById(R.id.virus_scan_cancel_bt).performClick();
		waitForEnd(activity);

		assertTrue(EScanManager.getInstance(context).getScanLog().get(0).cancelFalg);
		assertEquals(0, server.requests(0x6D).size());
	}

	@Test
	public void cloudScanPromptTurnsCloudScanOnAndResumesTheScan() throws Exception {
		VirusScanMainActivity activity = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		scanUntilPrompt(activity).mBtnOK.performClick();
		waitForEnd(activity);

		assertTrue(EScanConfig.getInstance().getAutomaticCloudScan());
		assertEquals(1, server.requests(0x6D).size());
	}

	@Test
	public void libraryUpdateDownloadsFromTheServerAndRecordsTheVersion() throws Exception {
		server.addFile("newvirus", "virus library".getBytes("UTF-8"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
		long before = EScanConfig.getInstance().getLibraryLastUpdateTime();
		VirusScanMainActivity activity = Robolectric.buildActivity(VirusScanMainActivity.class).setup().get();
		activity.findViewById(R.id.virus_update_bt).performClick();
		String success = context.getString(R.string.phonevirus_update_library_success);
		for (int i = 0; i < 200 && !success.equals(ShadowToast.getTextOfLatestToast()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(success, ShadowToast.getTextOfLatestToast());
		assertTrue(EScanConfig.getInstance().getLibraryLastUpdateTime() > before);
		assertFalse("20140926152557".equals(EScanConfig.getInstance().getVirusDBVersion()));
	}
}
