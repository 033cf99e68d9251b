/*
 * Background task whose work step does nothing and returns null.
 */
package com.torrovik.mobileguard.harass;

import android.os.AsyncTask;

public class InitSmsTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

}
