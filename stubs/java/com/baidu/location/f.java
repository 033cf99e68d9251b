package com.baidu.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LocationMessageHandler;
import unnamed.LocationSnapshot;

/**
 * Stand-in for the Baidu location SDK's service f (obfuscated names kept as the SDK internals
 * call them). c: whether the service runs (its handlers do nothing otherwise); a(): its context;
 * b(): its message handler (LocationMessageHandler). a(msg)/b(msg) add/remove a client
 * (msg.replyTo); c(msg)/d(msg) answer a client with the current location (what 21, obj the
 * BDLocation or null). c()/d() start and stop it.
 */
public class f extends Service {

	public static boolean c;

	private static Context context;
	private static Handler handler;
	private static final List<Messenger> clients = new CopyOnWriteArrayList<Messenger>();

	public static Context a() {
		return context != null ? context : TMSApplication.getApplicaionContext();
	}

	public static synchronized Handler b() {
		if (handler == null) {
			handler = new LocationMessageHandler(null, Looper.getMainLooper());
		}
		return handler;
	}

	public static void a(Message msg) {
		if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
			clients.add(msg.replyTo);
		}
	}

	public static void b(Message msg) {
		clients.remove(msg.replyTo);
	}

	public static void c(Message msg) {
		reply(msg.replyTo);
	}

	public static void d(Message msg) {
		reply(msg.replyTo);
	}

	private static void reply(Messenger to) {
		if (to == null) {
			return;
		}
		try {
			to.send(Message.obtain(null, 21, LocationSnapshot.getInstance().location));
		} catch (RemoteException e) {
			clients.remove(to);
		}
	}

	public static void c() {
		c = true;
	}

	public static void d() {
		c = false;
		clients.clear();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		b().sendEmptyMessage(0);
	}

	@Override
	public void onDestroy() {
		b().sendEmptyMessage(1);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new Messenger(b()).getBinder();
	}
}
