package com.torrovik.mobileguard.harass.entity;

/**
 * A number reported to the cloud with its remark type and optional text.
 */
public class NumberReport {
	public String address;
	public int reportType;
	public String reportCtt;

	public NumberReport(String address, int reportType, String reportCtt) {
		this.address = address;
		this.reportType = reportType;
		this.reportCtt = reportCtt;
	}
}
