/*
 * Holds an action counter, a session id starting at 0, an app version and a first-listen flag
 * starting true.
 */
package com.pelvolio.report.model;

public class ReportPrivateParameter {
	private long action_id;
	private int mSessionId = 0;
	private String app_version;
	private boolean isFirstListen = true;

	/**
	 * Reading changes state because it increments first: from 0, successive calls return 1, 2, 3,
	 * and after setAction_id(5) the next call returns 6.
	 */
	public long getAction_id() {
		this.action_id++;
		return this.action_id;
	}

	public void setAction_id(long action_id) {
		this.action_id = action_id;
	}

	public int getSessionId() {
		return mSessionId;
	}

	public void setSessionId(int mSessionId) {
		this.mSessionId = mSessionId;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public boolean isFirstListen() {
		return isFirstListen;
	}

	public void setFirstListen(boolean firstListen) {
		isFirstListen = firstListen;
	}
}
