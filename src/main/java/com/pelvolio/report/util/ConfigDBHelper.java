/*
 * Lazily created singleton around the ConfigDataDao of the session that ReportDBHelper holds.
 * readAll and insertData wrap their DAO calls in Single.fromCallable, so no database work happens
 * until the Single is subscribed. deleteData runs at once on the calling thread.
 */
package com.pelvolio.report.util;

import com.pelvolio.report.database.ConfigData;
import com.pelvolio.report.database.greendao.ConfigDataDao;

import io.reactivex.Single;

import java.util.List;

/**
 * 配置表的读写，与上报表同在 ReportDBHelper 打开的数据库中。配置很小，读写在调用的线程上完成。
 */
public class ConfigDBHelper {

	private static ConfigDBHelper configDBHelper;

	private ConfigDBHelper() {
	}

	public static synchronized ConfigDBHelper getInstance() {
		if (configDBHelper == null) {
			configDBHelper = new ConfigDBHelper();
		}
		return configDBHelper;
	}

	private ConfigDataDao getDao() {
		return ReportDBHelper.getInstance().getDaoSession().getConfigDataDao();
	}

	public Single<List<ConfigData>> readAll() {
		return Single.fromCallable(() -> getDao().loadAll());
	}

	/**
	 * 按 id 插入或替换，返回行号
	 */
	public Single<Long> insertData(ConfigData configData) {
		return Single.fromCallable(() -> getDao().insertOrReplace(configData));
	}

	public void deleteData(long id) {
		getDao().deleteByKey(id);
	}
}
