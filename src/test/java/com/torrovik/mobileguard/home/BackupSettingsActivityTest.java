package com.torrovik.mobileguard.home;

import static com.torrovik.mobileguard.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.BackupService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FactoryDialog;

@RunWith(RobolectricTestRunner.class)
public class BackupSettingsActivityTest {

	private static void waitForToast(String text) throws Exception {
		waitFor("no toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void backupNowWritesTheEncodedDatabaseAndRestoreBringsItBackButAFailedBackupIsNotListed() throws Exception {
		BackupSettingsActivity activity = Robolectric.setupActivity(BackupSettingsActivity.class);
		File db = activity.getDatabasePath("mobileguard2.db");
		db.getParentFile().mkdirs();
		byte[] original = "SQLite format 3\0 备份前的数据".getBytes("utf-8");
		Files.write(db.toPath(), original);

		activity.findViewById(R.id.backup_now_cb).performClick();
		Intent start = shadowOf(activity).getNextStartedService();
		assertEquals("database_backup_command", start.getAction());
		Robolectric.buildService(BackupService.class, start).create().startCommand(0, 1);
		waitForToast(activity.getString(R.string.backup_success));
		File[] dirs = new File(Environment.getExternalStorageDirectory(), "mobile_guard").listFiles();
		assertEquals(1, dirs.length);
		byte[] saved = Files.readAllBytes(new File(dirs[0], "mobileguard2.db").toPath());
		assertEquals(original.length, saved.length);
		assertFalse(Arrays.equals(original, saved));

		Files.write(db.toPath(), new byte[0]);
		activity.findViewById(R.id.data_resume).performClick();
		FactoryDialog dialog = (FactoryDialog) ShadowDialog.getLatestDialog();
		assertEquals(1, dialog.getListView().getCount());
		dialog.getListView().setItemChecked(0, true);
		dialog.findViewById(R.id.btn_left).performClick();
		waitForToast("恢复成功");
		assertTrue(Arrays.equals(original, Files.readAllBytes(db.toPath())));

		db.delete(); // a backup that fails is not offered for restore
		activity.findViewById(R.id.backup_now_cb).performClick();
		Robolectric.buildService(BackupService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
		waitForToast(activity.getString(R.string.backup_fail));
		Robolectric.setupActivity(BackupSettingsActivity.class).findViewById(R.id.data_resume).performClick();
		assertEquals(1, ((FactoryDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
	}
}
