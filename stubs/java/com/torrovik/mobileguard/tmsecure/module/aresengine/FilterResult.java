package com.torrovik.mobileguard.tmsecure.module.aresengine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor security SDK's aresengine FilterResult: what a filter decided for an
 * entity (the field that matched, the state) and the follow-up tasks to run.
 */
public class FilterResult {
	public Object mData;
	public int mState;
	public int mFilterfiled;
	public List<Runnable> mDotos = new ArrayList<Runnable>();
}
