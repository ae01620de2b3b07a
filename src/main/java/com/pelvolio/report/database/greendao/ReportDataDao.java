/*
 * Maps ReportData entities to the REPORT_DATA table, which has an autoincrement _id and a SEND_STR
 * text column with no constraint. The bind methods copy an entity into an insert or update
 * statement, and the read methods build or refill entities from a cursor. updateKeyAfterInsert
 * writes the new row id back into the entity. Property ordinals, cursor offsets and bind indexes
 * all follow the same column order: id first, sendStr second.
 */
package com.pelvolio.report.database.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvolio.report.database.ReportData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT_DATA".
 */
public class ReportDataDao extends AbstractDao<ReportData, Long> {

    public static final String TABLENAME = "REPORT_DATA";

    /**
     * Properties of entity ReportData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor offset + 0 and bound at index 1; sendStr is read at offset +
         * 1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SendStr = new Property(1, String.class, "sendStr", false, "SEND_STR");
    }

    public ReportDataDao(DaoConfig config) {
        super(config);
    }

    public ReportDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint means the statement fails if the table already exists;
        // DaoMaster.OpenHelper passes false on first creation.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEND_STR\" TEXT);"); // 1: sendStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportData entity) {
        // Bindings are cleared first because a statement is reused across entities. A null field
        // is then left unbound and is stored as NULL instead of the previous entity's value. An
        // unbound id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sendStr = entity.getSendStr();
        if (sendStr != null) {
            stmt.bindString(2, sendStr);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above but for a platform SQLiteStatement; the
     * two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sendStr = entity.getSendStr();
        if (sendStr != null) {
            stmt.bindString(2, sendStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor; with offset 3, id
        // is read from column 3 and sendStr from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReportData readEntity(Cursor cursor, int offset) {
        ReportData entity = new ReportData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // sendStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReportData entity, int offset) {
        // Refills an existing instance in place, using the same column order and null handling as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSendStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReportData entity, long rowId) {
        // The row id returned by the insert is copied into the entity, so later update or delete
        // calls by key find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReportData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportData entity) {
        // True once the entity has an id, which insert sets through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update existing rows by key.
        return true;
    }
}
