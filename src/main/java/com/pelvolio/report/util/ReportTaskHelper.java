/*
 * Runs report work through one first-in, first-out queue. insertTask appends a task, only one
 * task's Single is subscribed at a time, and finishTask clears mRunningTask and starts the next.
 * An insert whose result reaches READ_DATA_BASE_MAX_COUNT queues a read-and-send task unless one
 * is already queued or running. A successful send queues a delete of the ids it sent. The queue
 * and the running task are guarded by the instance lock.
 */
package com.pelvolio.report.util;

import com.pelvolio.report.model.ReportBean;
import com.pelvolio.report.model.ReportTask;

import java.util.LinkedList;

/**
 * 上报任务队列：插入、发送、删除任务逐个执行
 */
public class ReportTaskHelper {

	private static ReportTaskHelper reportTaskHelper;

	private final LinkedList<ReportTask> mTasks = new LinkedList<>();

	private ReportTask mRunningTask;

	private ReportTaskHelper() {
	}

	public static synchronized ReportTaskHelper getInstance() {
		if (reportTaskHelper == null) {
			reportTaskHelper = new ReportTaskHelper();
		}
		return reportTaskHelper;
	}

	/**
	 * 是否有排队中或执行中的发送任务
	 */
	public synchronized boolean isHasSendTask() {
		if (mRunningTask != null && mRunningTask.getType() == ReportConstants.TASK_TYPE_SEND_DATA) {
			return true;
		}
		for (ReportTask task : mTasks) {
			if (task.getType() == ReportConstants.TASK_TYPE_SEND_DATA) {
				return true;
			}
		}
		return false;
	}

	public synchronized void insertTask(ReportTask task) {
		mTasks.add(task);
		// A task starts here only when nothing is running; otherwise the running task's finishTask
		// will start it in turn.
		if (mRunningTask == null) {
			runNextTask();
		}
	}

	@SuppressWarnings("unchecked")
	private synchronized void runNextTask() {
		mRunningTask = mTasks.poll();
		if (mRunningTask == null) {
			return;
		}
		final int type = mRunningTask.getType();
		// The type is copied before subscribing because finishTask sets mRunningTask to null while
		// callbacks may still need it.
		mRunningTask.getSingleTask().subscribe(result -> {
			if (type == ReportConstants.TASK_TYPE_SEND_DATA) {
				// A send task does not finish here; send calls finishTask from the network
				// callback, so the queue stays blocked until the request completes.
				send((ReportBean) result);
				return;
			}
			if (type == ReportConstants.TASK_TYPE_INSERT
					&& (Long) result >= ReportConstants.READ_DATA_BASE_MAX_COUNT && !isHasSendTask()) {
				insertTask(newSendTask());
			}
			finishTask();
		}, throwable -> finishTask());
	}

	/**
	 * 上报一批数据，成功后删除这批数据
	 */
	private void send(ReportBean reportBean) {
		// An empty batch has nothing to upload, so the task finishes at once.
		if (reportBean.getIdList().isEmpty()) {
			finishTask();
			return;
		}
		ReportNetworkHelper.getInstance().request(reportBean.getReportValue(), success -> {
			if (success) {
				ReportTask deleteTask = new ReportTask();
				deleteTask.setType(ReportConstants.TASK_TYPE_DELETE);
				deleteTask.setSingleTask(ReportDBHelper.getInstance().deleteDataList(reportBean.getIdList()));
				insertTask(deleteTask);
			}
			// When the request fails, no delete task is queued, so the rows stay in the database.
			finishTask();
		});
	}

	private ReportTask newSendTask() {
		ReportTask task = new ReportTask();
		task.setType(ReportConstants.TASK_TYPE_SEND_DATA);
		task.setSingleTask(ReportDBHelper.getInstance().read());
		return task;
	}

	private synchronized void finishTask() {
		mRunningTask = null;
		runNextTask();
	}
}
