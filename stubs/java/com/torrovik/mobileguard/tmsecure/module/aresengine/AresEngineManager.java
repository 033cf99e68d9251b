package com.torrovik.mobileguard.tmsecure.module.aresengine;

import android.content.Context;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;

import unnamed.SysDaoImpl;

/**
 * Stand-in for the vendor security SDK's AresEngineManager: the interception engine; its factor
 * hands out the system DAO (the SDK's own SysDaoImpl).
 */
public class AresEngineManager extends BaseManager {

	public static class AresEngineFactor {
		private final Context context;

		AresEngineFactor(Context context) {
			this.context = context;
		}

		public AbsSysDao getSysDao() {
			return SysDaoImpl.getInstance(context);
		}
	}

	private AresEngineFactor factor;

	@Override
	public void onCreate(Context context) {
		factor = new AresEngineFactor(context);
	}

	public AresEngineFactor getAresEngineFactor() {
		return factor;
	}
}
