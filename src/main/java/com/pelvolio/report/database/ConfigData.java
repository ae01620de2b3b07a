/*
 * greenDAO entity for one stored configuration record, read and written through ConfigDataDao.
 */
package com.pelvolio.report.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 上报配置：type 1 为播放参数，2 为私有参数，3 为车机参数；json 为其 JSON
 */
@Entity
public class ConfigData {
    /**
     * null until the row is inserted; ConfigDataDao then sets it from the row ID.
     */
    @Id
    private Long id;
    /**
     * Non-null column, so an unset type is stored as 0.
     */
    private int type;
    private String json;

    public ConfigData(Long id, int type, String json) {
        this.id = id;
        this.type = type;
        this.json = json;
    }

    /**
     * Leaves id and json null and type 0.
     */
    public ConfigData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
