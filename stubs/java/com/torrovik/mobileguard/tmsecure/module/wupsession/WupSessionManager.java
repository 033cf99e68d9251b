package com.torrovik.mobileguard.tmsecure.module.wupsession;

import com.torrovik.mobileguard.tmsecure.common.BaseManager;

/**
 * Stand-in for the vendor security SDK's WupSessionManager (the vendor's server session). No
 * caller uses a member of it, and no server of it can be reached: it holds nothing.
 */
public class WupSessionManager extends BaseManager {
}
