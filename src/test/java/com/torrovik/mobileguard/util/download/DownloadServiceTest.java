package com.torrovik.mobileguard.util.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import com.torrovik.mobileguard.server.CloudServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	@Test
	public void boundCallerAddsPausesResumesAndDeletesByUrl() throws Exception {
		CloudServer server = new CloudServer().start(0);
		byte[] apk = new byte[160 * 1024];
		new Random(7).nextBytes(apk);
		server.addFile("guard.apk", apk);
		server.setChunkDelay(50);
		DownloadService service = Robolectric.setupService(DownloadService.class);
		IBinder binder = service.onBind(new Intent(service, DownloadService.class));
		IDownloadService downloads = (IDownloadService) binder.queryLocalInterface(
				"com.torrovik.mobileguard.util.download.IDownloadService");
		String url = server.baseUrl() + "/files/guard.apk";
		File file = new File(service.getExternalFilesDir("download"), "guard.apk");

		downloads.addTask(url);
		await(() -> file.length() > 0);
		downloads.pauseTask(url);
		Thread.sleep(200);
		long paused = file.length();
		Thread.sleep(200);
		assertEquals(paused, file.length());
		assertTrue(paused < apk.length);

		downloads.resumeTask(url);
		await(() -> file.length() == apk.length);
		Thread.sleep(100);
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

		downloads.deleteTask(url);
		await(() -> !file.exists());
		assertFalse(file.exists());
		server.stop();
	}
}
