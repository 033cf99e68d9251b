package unnamed;

import org.apache.http.util.EntityUtils;

/**
 * Stand-in for an internal of the Baidu location SDK: a BaseRequest whose answer is read as text into response; sendRequest() posts it on its
 * own thread, then onResult(ok) runs.
 */
abstract class LocationRequester extends BaseRequest {
	String response;

	abstract void prepareRequest();

	abstract void onResult(boolean success);

	@Override
	final void prepare() {
		prepareRequest();
	}

	@Override
	final void onResponse(boolean ok) {
		response = null;
		if (ok && responseEntity != null) {
			try {
				response = EntityUtils.toString(responseEntity, "utf-8");
			} catch (Exception e) {
				ok = false;
			}
		}
		onResult(ok);
	}

	void sendRequest() {
		new HttpPostThread(this).start();
	}
}
