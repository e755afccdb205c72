/*
 * A greenDAO entity holding one battery percentage under an autoincrement id. The full constructor
 * takes both columns in order, and the empty one suits filling fields through setters.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A battery level the watch reported.
 */
@Entity
public class BatteryInfoDao {
    /**
     * Null until the row is inserted, when SQLite assigns the id.
     */
    @Id(autoincrement = true)
    private Long autoincrementId;
    /**
     * Stored exactly as given; nothing here limits it to 0 to 100.
     */
    private int percents;

    public BatteryInfoDao(Long autoincrementId, int percents) {
        this.autoincrementId = autoincrementId;
        this.percents = percents;
    }

    public BatteryInfoDao() {
    }

    public Long getAutoincrementId() {
        return this.autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public int getPercents() {
        return this.percents;
    }

    public void setPercents(int percents) {
        this.percents = percents;
    }
}
