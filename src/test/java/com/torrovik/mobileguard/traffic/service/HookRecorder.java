package com.torrovik.mobileguard.traffic.service;

import android.content.Intent;
import android.os.IBinder;

import com.torrovik.mobileguard.traffic.entity.LockAppEntity;
import com.torrovik.mobileguard.traffic.entity.TrafficInfoEntity;

import java.util.ArrayList;
import java.util.List;

/** The smallest concrete TrafficService: counts the hooks it receives. */
public class HookRecorder extends TrafficService {
	public int dayWarnings, monthWarnings, dayChanges, monthChanges;
	public List<LockAppEntity> lockApps = new ArrayList<LockAppEntity>();
	public long lockTotal;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	protected void onDayTrafficWarning() {
		dayWarnings++;
	}

	@Override
	protected void onMonthTrafficWarning() {
		monthWarnings++;
	}

	@Override
	protected void onDayChanged(TrafficInfoEntity info) {
		dayChanges++;
	}

	@Override
	protected void onMonthChanged(TrafficInfoEntity info) {
		monthChanges++;
	}

	@Override
	protected void onLockAppsDetected(List<LockAppEntity> apps, long total) {
		lockApps = apps;
		lockTotal = total;
	}
}
