package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Test;

/** The codec every cloud request and reply passes through, and the server setting's URL rule. */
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
}
