package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.torrovik.mobileguard.js.SecurityApplication;
import com.torrovik.mobileguard.server.CloudServer;

import android.os.Environment;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/**
 * A crash is written to crash/crash-*.log, and the uploader SecurityApplication set posts
 * it to the cloud and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void crashLogIsWrittenUploadedAndDeleted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CloudServer server = new CloudServer().start(0).useAsServer();
		// the handler's log step, without the 3 s wait and process kill of uncaughtException
		Method save = CrashHandler.class.getDeclaredMethod("saveCrashLog", Throwable.class);
		save.setAccessible(true);
		save.invoke(CrashHandler.getInstance(), new IllegalStateException("boom"));

		File dir = new File(CrashHandler.crashDir);
		for (int i = 0; i < 1000 && dir.list().length > 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop();
		assertEquals(1, server.requests(85).size());
		JSONObject msg = server.requests(85).get(0).getJSONArray("Message-body").getJSONObject(0);
		assertTrue(msg.getString("Log").contains("boom"));
		assertEquals(0, dir.list().length);
	}
}
