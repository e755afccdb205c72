/*
 * A greenDAO entity holding the system version string the watch reported, under an autoincrement
 * id. The getters and setters store values unchanged.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Information the watch reported about itself.
 */
@Entity
public class DeviceInfoDao {
    /**
     * Null until insert, when SQLite assigns the id.
     */
    @Id(autoincrement = true)
    private Long autoincrementId;
    /**
     * Kept as text with no format enforced; it may be null.
     */
    private String systemVersion;

    public DeviceInfoDao(Long autoincrementId, String systemVersion) {
        this.autoincrementId = autoincrementId;
        this.systemVersion = systemVersion;
    }

    public DeviceInfoDao() {
    }

    public Long getAutoincrementId() {
        return this.autoincrementId;
    }

    public void setAutoincrementId(Long autoincrementId) {
        this.autoincrementId = autoincrementId;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }
}
