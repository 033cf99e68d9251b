package com.torrovik.mobileguard.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DbUtils;
import unnamed.FactoryDialog;
import unnamed.PasswordAnswerFirstFieldFocusListener;
import unnamed.PasswordAnswerSecondFieldFocusListener;
import unnamed.PasswordAnswerSettingsClickListener;
import unnamed.PasswordAnswerShareKeyItemClickListener;
import unnamed.PasswordAnswerSubmitClickListener;
import unnamed.PreferencesHolder;

/**
 * 设置密保问题与答案；从新建手势进入时（extra "mGetStringPassWord" 为手势串）同时保存手势密码
 */
public class PrivacyPasswordAnswerActivity extends BaseActivity {
	private static final String[] QUESTIONS = { "您母亲的名字是？", "您父亲的生日是？", "您就读的小学是？", "您最喜欢的颜色是？", "您的出生地是？" };
	public EditText questionEdit;
	public EditText answerEdit;
	public View firstFieldView;
	public View secondFieldView;
	public List<Map<String, Object>> shareKeyItems = new ArrayList<Map<String, Object>>();
	private InputMethodManager inputMethodManager;
	private FactoryDialog shareKeyDialog;
	private FactoryDialog resultDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_password_answer);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		TitleBar titleBar = (TitleBar) findViewById(R.id.privacy_answer_titlebar);
		titleBar.setLeftButton("", new PasswordAnswerSettingsClickListener(this));
		questionEdit = (EditText) findViewById(R.id.privacy_answer_question);
		answerEdit = (EditText) findViewById(R.id.privacy_answer_answer);
		firstFieldView = findViewById(R.id.privacy_answer_question_row);
		secondFieldView = findViewById(R.id.privacy_answer_answer_row);
		questionEdit.setOnFocusChangeListener(new PasswordAnswerFirstFieldFocusListener(this));
		answerEdit.setOnFocusChangeListener(new PasswordAnswerSecondFieldFocusListener(this));
		for (String q : QUESTIONS) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("share_key", q);
			shareKeyItems.add(item);
		}
		shareKeyDialog = new FactoryDialog(this);
		shareKeyDialog.setTitle(R.string.privacy_answer_pick);
		shareKeyDialog.setItems(QUESTIONS, new PasswordAnswerShareKeyItemClickListener(this));
		shareKeyDialog.setAllButtonGone();
		resultDialog = new FactoryDialog(this);
		findViewById(R.id.privacy_answer_pick).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shareKeyDialog.show();
			}
		});
		findViewById(R.id.privacy_answer_submit).setOnClickListener(new PasswordAnswerSubmitClickListener(this));
	}

	/**
	 * 保存问题与答案（任一为空则拒绝）；带来手势串时一并保存密码并记为手势用户
	 */
	public boolean saveAnswer() {
		String question = questionEdit.getText().toString().trim();
		String answer = answerEdit.getText().toString().trim();
		if ("".equals(question) || "".equals(answer)) {
			Toast.makeText(this, R.string.privacy_answer_empty, Toast.LENGTH_SHORT).show();
			return false;
		}
		DbUtils.saveAnswer(this, question, answer);
		String pattern = getIntent().getStringExtra("mGetStringPassWord");
		if (pattern != null && !"mGetStringPassWord".equals(pattern)) {
			DbUtils.savePassword(this, pattern);
			PreferencesHolder.getDefaultPreferences(getApplicationContext()).edit().putString("DiffYUser", "DiffYUser").commit();
		}
		Toast.makeText(this, R.string.privacy_answer_done, Toast.LENGTH_SHORT).show();
		return true;
	}

	public static InputMethodManager getInputMethodManager(PrivacyPasswordAnswerActivity a) {
		return a.inputMethodManager;
	}

	public static Intent getLaunchIntent(PrivacyPasswordAnswerActivity a) {
		return a.getIntent();
	}

	public static Dialog getShareKeyDialog(PrivacyPasswordAnswerActivity a) {
		return a.shareKeyDialog;
	}

	public static Dialog getResultDialog(PrivacyPasswordAnswerActivity a) {
		return a.resultDialog;
	}
}
