package com.garsarix.model;

import java.io.Serializable;

/**
 * One day offered as an auction deadline: week is the label shown (e.g. "今天"), date its
 * "yyyy-MM-dd" value.
 */
public class DeadlineBean implements Serializable {

    public String week;
    public String date;

    public String getWeek() {
        return week;
    }
}
