package com.torrovik.mobileguard.harass.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The cloud interception settings as the server sends them.
 */
public class NetHeadSettingEntry implements Serializable {
	public boolean result;
	public int mode;
	public int song;
	public boolean night_status;
	public String night_time;
	public boolean white_status;
	public List<String> time;
	public boolean limitShortNum;
	public Boolean upDate;
}
