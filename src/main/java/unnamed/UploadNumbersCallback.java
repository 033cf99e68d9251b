package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.torrovik.mobileguard.harass.net.NetHeadThirdActivity;

import org.json.JSONException;

/**
 * Reply to the wizard's contacts upload (request 119): dismisses the progress and tells the result.
 */
public final class UploadNumbersCallback extends ResponseCallback {
	final NetHeadThirdActivity activity;
	private final Context context;

	public UploadNumbersCallback(NetHeadThirdActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		NetHeadThirdActivity.dismissProgress(activity);
		toast("联系人上传失败");
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		NetHeadThirdActivity.dismissProgress(activity);
		boolean ok = false;
		try {
			ok = content != null && !ResponseParser.parseLoginOutFlag(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		toast(ok ? "联系人上传成功" : "联系人上传失败");
	}

	/** The upload is sent from ContactsUploadThread, so the reply may come on a thread with no looper. */
	private void toast(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
