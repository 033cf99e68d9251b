package com.torrovik.mobileguard.toolkit;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

import unnamed.CloudSyncClient;
import unnamed.DismissClickListener;
import unnamed.FinishClickListener4;
import unnamed.ResponseCodec;
import unnamed.ResultActionClickListener;
import unnamed.ResultResponseHandler;

/**
 * 扫描结果: the decoded text; a web address is checked with the cloud (ResultResponseHandler shows
 * threat or safe).
 */
public class ResultActivity extends Activity {
	/** request codes of the address check and the address report */
	static final int UUID_URL_CHECK = 150;
	static final int UUID_URL_REPORT = 151;
	private String result;
	private TextView resultView;
	private CheckBox reportBox;
	private Dialog dialog;
	private boolean threat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.toolkit_result);
		result = getIntent().getStringExtra("result");
		((TextView) findViewById(R.id.result_content)).setText(result);
		resultView = (TextView) findViewById(R.id.result_check);
		reportBox = (CheckBox) findViewById(R.id.result_report);
		findViewById(R.id.result_back).setOnClickListener(new FinishClickListener4(this));
		findViewById(R.id.result_report_safe).setOnClickListener(new ResultActionClickListener(this));
		if (result != null && Patterns.WEB_URL.matcher(result).matches()) {
			showDialog(1);
			send(UUID_URL_CHECK, new ResultResponseHandler(this), false);
		} else {
			resultView.setText(R.string.result_is_not_aurl);
		}
	}

	private void send(int uuid, ResultResponseHandler handler, boolean isThreat) {
		try {
			JSONObject body = new JSONObject().put("url", result);
			if (uuid == UUID_URL_REPORT)
				body.put("threat", isThreat);
			JSONObject root = new JSONObject().put("UUID", uuid).put("Message-body", new JSONArray().put(body));
			CloudSyncClient.getInstance().uploadJson(ResponseCodec.encode(root.toString(), "utf-8"), handler != null ? handler
					: new unnamed.HttpResponseHandler());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 1) {
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage("正在检测网址…");
			return progress;
		}
		return super.onCreateDialog(id);
	}

	public static Dialog getDialog(ResultActivity a) {
		return a.dialog;
	}

	public static TextView getResultView(ResultActivity a) {
		return a.resultView;
	}

	public static void setResult(ResultActivity a, boolean isThreat) {
		a.threat = isThreat;
	}

	public static boolean isThreat(ResultActivity a) {
		return a.threat;
	}

	/** the user's choice to send the verdict back */
	public static boolean shouldReport(ResultActivity a) {
		return a.reportBox.isChecked();
	}

	public static void reportSafeUrl(ResultActivity a) {
		a.send(UUID_URL_REPORT, null, false);
	}

	public static void reportThreatUrl(ResultActivity a) {
		a.send(UUID_URL_REPORT, null, true);
	}

	public static void showNetworkError(ResultActivity a) {
		Button ok = new Button(a);
		ok.setText("确定");
		ok.setOnClickListener(new DismissClickListener(a));
		a.dialog = new Dialog(a);
		a.dialog.setTitle("网络连接异常，请稍后再试");
		a.dialog.setContentView(ok);
		a.dialog.show();
	}
}
