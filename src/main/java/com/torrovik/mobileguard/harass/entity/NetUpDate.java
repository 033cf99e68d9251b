package com.torrovik.mobileguard.harass.entity;

import java.util.List;

/**
 * The numbers of one cloud list (mode) waiting for one kind of change (type).
 */
public class NetUpDate {
	public int mode;
	public int type;
	public List<String> phoneList;
}
