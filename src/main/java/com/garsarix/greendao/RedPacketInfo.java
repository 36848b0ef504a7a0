/*
 * greenDAO entity with one row per stored red packet; uuid and lastOpenTime are public fields and
 * also have accessors.
 */
package com.garsarix.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * When a red packet (uuid) was last shown, in ms.
 */
@Entity
public class RedPacketInfo {

    @Id(autoincrement = true)
    private Long id;
    public String uuid;
    /**
     * Boxed, so it is null in a row built with the no-arg constructor; callers must check it
     * before unboxing it to a long.
     */
    public Long lastOpenTime;

    public RedPacketInfo(Long id, String uuid, Long lastOpenTime) {
        this.id = id;
        this.uuid = uuid;
        this.lastOpenTime = lastOpenTime;
    }

    public RedPacketInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getLastOpenTime() {
        return this.lastOpenTime;
    }

    public void setLastOpenTime(Long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }
}
