package com.torrovik.mobileguard.tmsecure.module.networkload;

/**
 * Stand-in for the vendor security SDK's NetworkloadProperties: the bytes this app downloaded
 * over mobile data.
 */
public final class NetworkloadProperties {

	private static long selfMobileDownloadBytes;

	private NetworkloadProperties() {
	}

	public static synchronized long getSelfMobileDownloadBytes() {
		return selfMobileDownloadBytes;
	}

	public static synchronized void updateSelfMobileDownloadBytes(long bytes) {
		selfMobileDownloadBytes = bytes;
	}
}
