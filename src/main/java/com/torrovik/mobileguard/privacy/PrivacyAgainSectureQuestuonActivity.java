package com.torrovik.mobileguard.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovik.mobileguard.js.BaseActivity;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.support.TitleBar;

import unnamed.DbUtils;
import unnamed.PrivacyAgainQuestionClearClickListener;
import unnamed.PrivacyAgainQuestionSettingsClickListener;
import unnamed.PrivacyAgainQuestionVerifyClickListener;

/**
 * 修改密保问题前先回答原问题
 */
public class PrivacyAgainSectureQuestuonActivity extends BaseActivity {
	private EditText answerInput;
	private String inputAnswer;
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_again_question);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TitleBar) findViewById(R.id.privacy_again_question_titlebar)).setLeftButton("", new PrivacyAgainQuestionSettingsClickListener(this));
		((TextView) findViewById(R.id.privacy_again_question_text)).setText(DbUtils.getQuestion(this));
		answerInput = (EditText) findViewById(R.id.privacy_again_question_answer);
		findViewById(R.id.privacy_again_question_clear).setOnClickListener(new PrivacyAgainQuestionClearClickListener(this));
		findViewById(R.id.privacy_again_question_verify).setOnClickListener(new PrivacyAgainQuestionVerifyClickListener(this));
	}

	public static EditText getAnswerInput(PrivacyAgainSectureQuestuonActivity a) {
		return a.answerInput;
	}

	public static String getInputAnswer(PrivacyAgainSectureQuestuonActivity a) {
		return a.inputAnswer;
	}

	public static void setInputAnswer(PrivacyAgainSectureQuestuonActivity a, String answer) {
		a.inputAnswer = answer;
	}

	public static String getSavedAnswer(PrivacyAgainSectureQuestuonActivity a) {
		return DbUtils.getAnswer(a);
	}

	public static InputMethodManager getInputMethodManager(PrivacyAgainSectureQuestuonActivity a) {
		return a.inputMethodManager;
	}
}
