package com.torrovik.mobileguard.js;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrovik.mobileguard.harass.HarassKeyWordsActivity;
import com.torrovik.mobileguard.harass.HarassMainActivity;
import com.torrovik.mobileguard.home.BackupSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityLauncher;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

	@Test
	public void aScreenOfEachBaseOpensAndFinishingByClassClosesOnlyThatOne() {
		BackupSettingsActivity backup = Robolectric.setupActivity(BackupSettingsActivity.class);
		assertNotNull(backup.findViewById(R.id.tb)); // its layout is set in onAfterOnCreate
		HarassKeyWordsActivity keywords = Robolectric.setupActivity(HarassKeyWordsActivity.class);
		HarassMainActivity harass = Robolectric.setupActivity(HarassMainActivity.class);
		assertSame(SecurityApplication.getInstance(), harass.getTAApplication());

		ActivityLauncher.finishActivity(HarassKeyWordsActivity.class);
		assertTrue(keywords.isFinishing());
		assertFalse(backup.isFinishing());
		assertFalse(harass.isFinishing());
	}
}
