package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The app's name for loopj's AsyncHttpResponseHandler (1.4.4 callbacks).
 */
public class HttpResponseHandler extends AsyncHttpResponseHandler {
}
