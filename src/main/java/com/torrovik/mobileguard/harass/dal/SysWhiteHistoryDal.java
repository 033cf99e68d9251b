/*
 * Loads the lines of two asset files, w1.sec then w2.sec, into memory once when the singleton is
 * built. It then reports whether a number exactly equals one of those lines, with no normalisation
 * of the number passed in.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SysWhiteHistoryDal {

	private static SysWhiteHistoryDal instance;
	private Context mContext;
	private List<String> mList = new ArrayList<String>();

	private SysWhiteHistoryDal(Context context) throws IOException {
		mContext = context;
		Resources res = mContext.getResources();
		BufferedReader br = new BufferedReader(new InputStreamReader(res
				.getAssets().open("w1.sec")));
		String line;

		// Each line is stored exactly as read, and lines repeated across or within the files are
		// all kept.
		while ((line = br.readLine()) != null) {
			mList.add(line);
		}

		br.close();

		BufferedReader br2 = new BufferedReader(new InputStreamReader(res
				.getAssets().open("w2.sec")));
		String line2;
		while ((line2 = br2.readLine()) != null) {
			mList.add(line2);
		}

		br2.close();

	}

	public boolean isSystemWhiteMember(String phoneNumber) {
		// A plain equals test against each stored line; a number that differs only in spacing or
		// prefix does not match.
		if (mList.contains(phoneNumber)) {
			return true;
		} else {
			return false;
		}
	}

	public static SysWhiteHistoryDal getInstance(Context context) {

		if (instance == null && context == null) {
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		}

		// If reading either asset fails, the error is printed, instance stays null and null is
		// returned; the next call tries again.
		if (instance == null) {
			try {
				instance = new SysWhiteHistoryDal(context);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return instance;
	}
}
