/*
 * Feedback form with a question and an optional email. Submitting checks, in order, that the
 * network is available, that the question is non-empty and that any email matches emailRegex. It
 * then shows a non-cancelable progress dialog. Next it builds a JSON object from the device's IMSI
 * and IMEI, a UUID value and a one-element "Message-body" array. The JSON text is encoded with
 * ResponseCodec as utf-8 and uploaded through CloudSyncClient, with FeedbackResponseHandler
 * receiving the reply.
 */
package com.torrovik.mobileguard.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.TAActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CloudSyncClient;
import unnamed.DeviceInfo;
import unnamed.FeedbackCloseListener;
import unnamed.FeedbackResponseHandler;
import unnamed.NetworkUtils;
import unnamed.ResponseCodec;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends TAActivity implements OnClickListener {
	/**
	 * The local part is one or more letter-or-digit runs, each optionally followed by one
	 * character from the class of hyphen, bar or dot, and it must end with a letter or digit
	 * before "@". After "@" come one or more dot-terminated labels, each of which may contain one
	 * hyphenated segment, then at least two letters. Text with no dot after "@" fails.
	 */
	private String emailRegex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

	private Button submitButton;
	private EditText questionInput;
	private EditText emailInput;
	private TitleBar titleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		submitButton = (Button) findViewById(R.id.btn_feedback_submit);
		questionInput = (EditText) findViewById(R.id.et_feedback_question);
		emailInput = (EditText) findViewById(R.id.et_feedback_email);
		titleBar = (TitleBar) findViewById(R.id.tb);
		submitButton.setOnClickListener(this);
		questionInput = (EditText) findViewById(R.id.et_feedback_question);
		emailInput = (EditText) findViewById(R.id.et_feedback_email);

		titleBar.setBackListener(new FeedbackCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_feedback_submit:
			String question = questionInput.getText().toString();
			String email = emailInput.getText().toString();

			// The network check comes first, so with no connection even an empty question shows
			// the network message.
			boolean checkNetState = NetworkUtils.isNetworkAvailable(getApplicationContext());
			if (!checkNetState) {
				Toast.makeText(this, R.string.warming_check_net_status,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The text is not trimmed, so a question made only of spaces passes this check.
			if (question == null || "".equals(question)) {
				Toast.makeText(this, R.string.feedback_question_hint,
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 邮箱如果输入错误则提示并停止提交
			if (email != null && !"".equals(email)
					&& !email.matches(emailRegex)) {
				Toast.makeText(this, R.string.wrong_email, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Shows the progress dialog built for id 1 in onCreateDialog before the request is
			// built and sent.
			showDialog(1);
			CloudSyncClient cloudSyncClient = null;
			// Any exception while building the JSON or starting the upload is only printed.
			try {
				cloudSyncClient = CloudSyncClient.getInstance();
				JSONObject json = new JSONObject();
				json.put("IMSI", DeviceInfo.getImsi(this));
				json.put("IMEI", DeviceInfo.getImei(this));
				json.put("UUID", 0x16);
				JSONArray array = new JSONArray();
				JSONObject jsonMessage = new JSONObject();
				jsonMessage.put("Message", question);
				jsonMessage.put("Email", email);
				array.put(jsonMessage);
				json.put("Message-body", array);
				cloudSyncClient.uploadJson(ResponseCodec.encode(
						json.toString(), "utf-8"),
						new FeedbackResponseHandler(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		ProgressDialog waittingDailog = null;
		switch (id) {
		case 1: {
			waittingDailog = new ProgressDialog(this);
			dialog = waittingDailog;
			waittingDailog
					.setMessage(getResources().getString(R.string.warming_waitting));
			waittingDailog.setCancelable(false);
		}
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
