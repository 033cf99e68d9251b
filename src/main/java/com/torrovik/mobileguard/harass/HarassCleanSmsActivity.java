/*
 * Asks the user to confirm clearing messages. The left button runs CleanSmsTool.cleanSms and then
 * closes, and the middle button closes without clearing.
 */
package com.torrovik.mobileguard.harass;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.torrovik.mobileguard.js.R;

public class HarassCleanSmsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Requested before setContentView, since window features must be set before content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harass_clean_sms);
		
		doCleanSms();
	}

	private void doCleanSms() {

		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 短信清除
				CleanSmsTool cleanSmsTool = new CleanSmsTool(
						HarassCleanSmsActivity.this);
				// cleanSms is called directly on the main thread, and finish follows once it
				// returns.
				cleanSmsTool.cleanSms();
				finish();
				
			}
		});

		findViewById(R.id.btn_middle).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.harass_clean_sms, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
