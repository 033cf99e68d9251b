package unnamed;

import com.torrovik.mobileguard.tmsecure.exception.NetWorkException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/**
 * Stand-in for an internal of the vendor security SDK (networkload DownloadThread): one HTTP GET
 * over HttpURLConnection, with request headers, the response code, the body and the sizes the
 * server reports. Failures become NetWorkException (-7000 - the kind).
 */
final class HttpConnection {
	private final String url;
	private final HttpURLConnection conn;

	private HttpConnection(String url) throws NetWorkException {
		this.url = url;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
		} catch (IOException e) {
			throw new NetWorkException(-7051, "open " + url + ": " + e.getMessage());
		}
	}

	static HttpConnection open(String url) throws NetWorkException {
		return new HttpConnection(url);
	}

	static HttpConnection reopen(HttpConnection c) throws NetWorkException {
		return new HttpConnection(c.url);
	}

	void setHeader(String name, String value) {
		conn.setRequestProperty(name, value);
	}

	int connect() throws NetWorkException {
		try {
			conn.connect();
			return conn.getResponseCode();
		} catch (IOException e) {
			throw new NetWorkException(-7052, "connect " + url + ": " + e.getMessage());
		}
	}

	void disconnect() {
		conn.disconnect();
	}

	int getResponseCode() throws NetWorkException {
		try {
			return conn.getResponseCode();
		} catch (IOException e) {
			throw new NetWorkException(-7053, "response " + url + ": " + e.getMessage());
		}
	}

	InputStream getInputStream() throws NetWorkException {
		try {
			return conn.getInputStream();
		} catch (IOException e) {
			throw new NetWorkException(-7054, "read " + url + ": " + e.getMessage());
		}
	}

	// The total from "Content-Range: bytes a-b/total", or -1.
	long getRangeTotalLength() {
		String range = conn.getHeaderField("Content-Range");
		if (range == null || range.indexOf('/') < 0) {
			return -1;
		}
		try {
			return Long.parseLong(range.substring(range.indexOf('/') + 1).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	long getContentLength() {
		return conn.getContentLengthLong();
	}

	String getHostAddress() {
		try {
			return InetAddress.getByName(conn.getURL().getHost()).getHostAddress();
		} catch (IOException e) {
			return "";
		}
	}
}
