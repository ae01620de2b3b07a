/*
 * Gives each DAO its own copy of the master's config with an identity scope of the requested type.
 * It then registers both DAOs with the session so that generic calls on an entity class reach the
 * right one.
 */
package com.pelvolio.report.database.greendao;

import com.pelvolio.report.database.ConfigData;
import com.pelvolio.report.database.ReportData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final ConfigDataDao configDataDao;
    private final ReportDataDao reportDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the master's config that later sessions
        // also copy; get returns null for a class the master never registered.
        DaoConfig configDataDaoConfig = daoConfigMap.get(ConfigDataDao.class).clone();
        configDataDaoConfig.initIdentityScope(type);

        DaoConfig reportDataDaoConfig = daoConfigMap.get(ReportDataDao.class).clone();
        reportDataDaoConfig.initIdentityScope(type);

        configDataDao = new ConfigDataDao(configDataDaoConfig, this);
        reportDataDao = new ReportDataDao(reportDataDaoConfig, this);

        // Maps each entity class to its DAO so the base session's entity-level operations can find
        // the DAO for a given object.
        registerDao(ConfigData.class, configDataDao);
        registerDao(ReportData.class, reportDataDao);
    }

    public ConfigDataDao getConfigDataDao() {
        return configDataDao;
    }

    public ReportDataDao getReportDataDao() {
        return reportDataDao;
    }
}
