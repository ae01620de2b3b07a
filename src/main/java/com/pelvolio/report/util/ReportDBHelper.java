/*
 * Wraps a greenDAO session over reportData.db, which queues report rows. getInstance returns the
 * shared helper, and init must run first because it creates the session the other methods use.
 * insertData, read and deleteDataList each return a Single that does its database work on an io
 * thread and delivers the result on the Android main thread.
 */
package com.pelvolio.report.util;

import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.database.ReportData;
import com.pelvolio.report.database.greendao.DaoMaster;
import com.pelvolio.report.database.greendao.DaoSession;
import com.pelvolio.report.model.ReportBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class ReportDBHelper {
	private static final String DATA_BASE_NAME = "reportData.db";
	private DaoSession daoSession;

	private static ReportDBHelper reportDBHelper;

	private ReportDBHelper() {
	}

	public static ReportDBHelper getInstance() {
		if (null == reportDBHelper) {
			synchronized(ReportDBHelper.class) {
				if (null == reportDBHelper) {
					reportDBHelper = new ReportDBHelper();
				}
			}
		}
		return reportDBHelper;
	}

	/**
	 * Needs ReportHelper's context to be set; calling it again opens a fresh session that replaces
	 * the old one.
	 */
	public void init() {
		DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(ReportHelper.getInstance().getContext(), DATA_BASE_NAME);
		Database database = devOpenHelper.getWritableDb();
		DaoMaster daoMaster = new DaoMaster(database);
		daoSession = daoMaster.newSession();
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}

	/**
	 * The row object is built at call time but inserted only when the Single is subscribed; the
	 * result is the total row count afterwards, not the new id.
	 */
	public Single<Long> insertData(String json) {
		ReportData reportData = new ReportData();
		reportData.setSendStr(json);
		return Single.fromCallable(() -> {
			daoSession.insert(reportData);
			return daoSession.getReportDataDao().count();
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	public Single<Long> deleteDataList(List<Long> idList) {
		return Single.fromCallable(() -> {
			daoSession.getReportDataDao().deleteByKeyInTx(idList);
			return daoSession.getReportDataDao().count();
		}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Returns up to 10 rows, with no ordering clause, in one ReportBean whose id list can later go
	 * to deleteDataList; an empty table gives a bean with no entries.
	 */
	public Single<ReportBean> read() {
		return Single.fromCallable(() -> daoSession.queryBuilder(ReportData.class).limit(ReportConstants.READ_DATA_BASE_MAX_COUNT).list()).
				map(reportDataList -> {
					ReportBean reportBean = new ReportBean();
					reportBean.setType(ReportConstants.UPLOAD_TASK_TYPE_BY_DATA_BASE);
					for (int i = 0; i < reportDataList.size(); i++) {
						reportBean.addData(reportDataList.get(i).getId(), reportDataList.get(i).getSendStr());
					}
					return reportBean;
				}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}
}
