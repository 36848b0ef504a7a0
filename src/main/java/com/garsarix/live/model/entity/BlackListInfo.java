package com.garsarix.live.model.entity;

/**
 * Audience member just put on the room's blacklist.
 */
public class BlackListInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
