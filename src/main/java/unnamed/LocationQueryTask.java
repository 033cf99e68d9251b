/*
 * Sends at most one location query at a time through the inherited request flow. start stores the
 * coordinates and the kind of query, prepareRequest turns them into form parameters, and onResult
 * passes any response to one of two static handlers on LocationService before resetting state.
 */
package unnamed;

import com.baidu.location.Jni;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class LocationQueryTask extends LocationRequester {
	String coordinates;
	boolean isGrid;
	boolean busy;
	final LocationService owner;

	public LocationQueryTask(LocationService bo1) {
		super();
		coordinates = null;
		isGrid = false;
		busy = false;
		owner = bo1;
		params = new ArrayList();
	}

	@Override
	final void prepareRequest() {
		url = LocationUrls.getRequestUrl();
		requestType = 2;
		// The coordinates go through Jni.b and are then cleared, so a later request cannot reuse
		// them.
		String str = Jni.b(coordinates);
		coordinates = null;
		if (isGrid) {
			params.add(new BasicNameValuePair("qt", "grid"));
		} else {
			params.add(new BasicNameValuePair("qt", "conf"));
		}
		params.add(new BasicNameValuePair("req", str));

	}

	/**
	 * Calls are ignored while busy, and only onResult resets busy.
	 */
	public final void start(String coord, boolean is_grid) {
		if (busy) {
			return;
		}
		busy = true;
		coordinates = coord;
		isGrid = is_grid;
		sendRequest();
	}

	@Override
	final void onResult(boolean success) {
		if (success && response != null) {
			if (isGrid) {
				LocationService service = owner;
				LocationService.access$800(response);
			} else {
				LocationService service = owner;
				LocationService.access$1100(response);
			}
		}
		// Clearing is needed because prepareRequest appends to the same list on every request.
		if (params != null) {
			params.clear();
		}
		busy = false;
	}
}
