package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import android.content.Context;

import java.net.URI;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * loopj AsyncHttpClient with a timeout. Every request it sends passes through serverUrl, the one
 * place where the server setting (system property mobileguard.server) takes effect.
 */
public class HttpPoster extends AsyncHttpClient {
	public static final String SERVER_PROPERTY = "mobileguard.server";

	public HttpPoster(int timeout) {
		super();
		setTimeout(timeout);
	}

	/**
	 * With mobileguard.server set (e.g. http://127.0.0.1:10453), the scheme, host and port of url
	 * are replaced by it; path and query stay. Unset, url stands.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.length() == 0) {
			return url;
		}
		URI uri = URI.create(url);
		String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
		if (uri.getRawQuery() != null) {
			rest += "?" + uri.getRawQuery();
		}
		URI base = URI.create(server);
		return base.getScheme() + "://" + base.getRawAuthority() + rest;
	}

	@Override
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		if (uriRequest instanceof HttpRequestBase) {
			((HttpRequestBase) uriRequest).setURI(URI.create(serverUrl(uriRequest.getURI().toString())));
		}
		return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, context);
	}
}
