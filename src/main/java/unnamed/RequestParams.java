package unnamed;

/**
 * The app's name for loopj's RequestParams (form fields of a POST).
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
