/*
 * Pairs an RxJava Single producing a T with an int type tag, both set and read through plain
 * accessors.
 */
package com.pelvolio.report.model;

import io.reactivex.Single;

public class ReportTask<T> {

	private Single<T> singleTask;
	private int type;

	public Single<T> getSingleTask() {
		return singleTask;
	}

	public void setSingleTask(Single<T> singleTask) {
		this.singleTask = singleTask;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
