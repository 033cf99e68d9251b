package com.torrovik.mobileguard.tmsecure.common;

import android.app.Service;
import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the vendor security SDK's TMSApplication: the SDK's start-up. init keeps the
 * application context, the host service class and the configuration the app's config hook gives
 * back; getApplicaionContext (sic) returns that context.
 */
public final class TMSApplication {

	private static Context context;
	private static Class<? extends Service> serviceClass;
	private static HashMap<String, String> config = new HashMap<String, String>();

	private TMSApplication() {
	}

	public static synchronized void init(Context ctx, Class<? extends Service> service, ITMSApplicaionConfig appConfig) {
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		serviceClass = service;
		if (appConfig != null) {
			HashMap<String, String> c = appConfig.config(config);
			if (c != null) {
				config = c;
			}
		}
	}

	// Before init, the running application's context.
	public static Context getApplicaionContext() {
		if (context == null) {
			try {
				Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
				if (app != null) {
					context = (Context) app;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return context;
	}
}
