/*
 * Plain holder for car and app identification values, a timer and a system time, with one getter
 * and one setter per field and no checks, so nulls and any numbers pass through unchanged.
 */
package com.pelvolio.report.model;

public class ReportCarParameter {
    /**
     * Starts at 10 rather than 0; nothing here states its unit or enforces a range.
     */
    private int timer = 10;
	private String firstAppId;
	private String marketType;
	private String firstAppIdName;
	private String appIdType;
	private String oem;
	private String carBrand;
	private String carType;
	/**
	 * Stays 0 until setSystemTime is called, so a reader cannot tell an unset value from a real
	 * zero.
	 */
	private long systemTime;

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public long getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(long systemTime) {
		this.systemTime = systemTime;
	}

	public String getFirstAppId() {
		return firstAppId;
	}

	public void setFirstAppId(String firstAppId) {
		this.firstAppId = firstAppId;
	}

	public String getMarketType() {
		return marketType;
	}

	public void setMarketType(String marketType) {
		this.marketType = marketType;
	}

	public String getFirstAppIdName() {
		return firstAppIdName;
	}

	public void setFirstAppIdName(String firstAppIdName) {
		this.firstAppIdName = firstAppIdName;
	}

	public String getAppIdType() {
		return appIdType;
	}

	public void setAppIdType(String appIdType) {
		this.appIdType = appIdType;
	}

	public String getOem() {
		return oem;
	}

	public void setOem(String oem) {
		this.oem = oem;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}
}
