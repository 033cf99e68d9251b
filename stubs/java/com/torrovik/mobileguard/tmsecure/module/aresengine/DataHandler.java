package com.torrovik.mobileguard.tmsecure.module.aresengine;

/**
 * Stand-in for the vendor security SDK's aresengine DataHandler: runs a filter result's
 * follow-up tasks.
 */
public class DataHandler {
	public void handle(FilterResult result) {
		if (result != null) {
			for (Runnable r : result.mDotos) {
				r.run();
			}
		}
	}
}
