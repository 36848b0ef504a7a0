/*
 * Holds room and record ids with a duration and view, user, new-fan and order counts;
 * Serializable.
 */
package com.garsarix.model;

import java.io.Serializable;

public class EndStatisticsBean implements Serializable {

    public String roomId;
    public String recordId;
    public Long duration;
    public int viewCount;
    public int userCount;
    public int newFansCount;
    public int orderCount;
}
