package com.torrovik.mobileguard.tmsecure.module.networkload;

import torrovik.ConnectType;

/**
 * Stand-in for the vendor security SDK's NetworkLoadTask: one download: its URLs, sizes,
 * progress, speed, state (0 running, 2 failed, 3 done), error and the network it ran on.
 */
public class NetworkLoadTask {
	public String mName;
	public String mUrl;
	public String mChangeUrl;
	public boolean isOnChangeRetry;
	public long mSize;
	public long mCurrentSize;
	public float mProgress;
	public int mSpeed;
	public int mState;
	public int mErrorCode;
	public String mErrorMsg;
	public int mErrorRssi;
	public boolean isSupportRange;
	public ConnectType mNetworkType;
	public String mNetworkName;
	public String mHostAddress;
}
