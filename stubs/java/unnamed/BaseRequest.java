package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

import java.util.List;

/**
 * Stand-in for an internal of the Baidu location SDK: a form POST to the location server that HttpPostThread sends (retryCount tries; on a WAP
 * connection, netType 1 or 4, every other try goes through proxyHost:proxyPort). prepare() fills
 * url and params; onResponse(ok) takes responseEntity. runningRequests counts requests under way.
 */
abstract class BaseRequest {
	static int netType;
	static String proxyHost = "10.0.0.172";
	static int proxyPort = 80;
	static int runningRequests;

	String url;
	List<NameValuePair> params;
	int requestType;
	int retryCount = 3;
	HttpEntity responseEntity;

	abstract void prepare();

	abstract void onResponse(boolean ok);

	static synchronized void onRequestStart() {
		runningRequests++;
	}

	static synchronized void onRequestEnd(BaseRequest request) {
		runningRequests--;
	}
}
