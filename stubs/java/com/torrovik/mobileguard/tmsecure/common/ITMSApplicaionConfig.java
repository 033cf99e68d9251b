package com.torrovik.mobileguard.tmsecure.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the vendor security SDK's ITMSApplicaionConfig (sic): the app's hook that adjusts
 * the SDK's configuration entries at TMSApplication.init.
 */
public interface ITMSApplicaionConfig {
	HashMap<String, String> config(Map<String, String> appConfig);
}
