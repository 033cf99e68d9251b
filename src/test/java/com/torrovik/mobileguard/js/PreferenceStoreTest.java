package com.torrovik.mobileguard.js;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import com.torrovik.mobileguard.TAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

	@Test
	public void aValuePutByAppSettingsIsReadByAnotherReaderAndAfterARestart() throws Exception {
		AppSettings.getInstance().setExitAppFully(true);
		assertTrue(TAApplication.getInstance().getPreferences().getBoolean("exit_app_fully", Boolean.FALSE));

		// a new process: the store is rebuilt from the file "mobileguard" on disk
		TAApplication.getInstance().refreshSettings();
		File file = new File(TAApplication.getInstance().getDataDir(), "shared_prefs/mobileguard.xml");
		String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(xml, xml.contains("name=\"exit_app_fully\" value=\"true\""));
		assertTrue(TAApplication.getInstance().getPreferenceStore().getBoolean("exit_app_fully", Boolean.FALSE));
	}
}
