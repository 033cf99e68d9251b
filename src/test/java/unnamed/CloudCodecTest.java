package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.RequestHandle;
import com.torrovik.mobileguard.server.CloudServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The codec every cloud request and reply passes through, the server setting's URL rule, and the reply's delivery. */
@RunWith(RobolectricTestRunner.class)
public class CloudCodecTest {

	@After
	public void clearSetting() {
		System.clearProperty(HttpPoster.SERVER_PROPERTY);
	}

	@Test
	public void encodeIsDeterministicAndDecodesBack() {
		String json = "{\"UUID\":22,\"Message-body\":[{\"Message\":\"误报了\"}]}";
		String encoded = ResponseCodec.encode(json, "utf-8");
		assertEquals(encoded, StringCrypto.encrypt(json, "utf-8"));
		assertNotEquals(json, encoded);
		assertEquals(json, ResponseCodec.decode(encoded));
		assertEquals(json, RequestEncoder.decode(encoded, "utf-8"));
	}

	@Test
	public void serverSettingReplacesSchemeHostAndPortOnly() {
		String url = "http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult?a=1";
		assertEquals(url, HttpPoster.serverUrl(url));
		System.setProperty(HttpPoster.SERVER_PROPERTY, "http://127.0.0.1:4567");
		assertEquals("http://127.0.0.1:4567/CallManager2.0/Cloud/getAndroidResult?a=1", HttpPoster.serverUrl(url));
		assertEquals("http://127.0.0.1:4567/files/a.apk", HttpPoster.serverUrl("http://safe.example/files/a.apk"));
	}

	@Test
	public void aReplyWaitingForTheMainThreadSurvivesAGarbageCollection() throws Exception {
		CloudServer server = new CloudServer().start(0).useAsServer();
		try {
			server.setLatestVersion("9.9.9", "最新版本：V9.9.9", "修复问题", "guard.apk", new byte[16]);
			AtomicReference<String> reply = new AtomicReference<String>();
			RequestParams params = new RequestParams();
			params.put("jsonStringAndroid", HarassRequestBuilder.buildVersionCheckRequest(RuntimeEnvironment.getApplication(), "01"));
			RequestHandle request = CloudSyncClient.getInstance().httpClient.post(CloudSyncClient.SERVER_URL, params, new HttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					reply.set(content);
				}
			});
			for (long end = System.currentTimeMillis() + 60000; !request.isFinished(); Thread.sleep(10)) {
				assertTrue("no reply", System.currentTimeMillis() < end);
			}
			System.gc();
			shadowOf(Looper.getMainLooper()).idle();
			assertNotNull("reply lost", reply.get());
		} finally {
			server.stop();
		}
	}
}
