/*
 * Holds a code, message and trace id with a list of categories, each with a Long id, name, icon
 * and int distPercent.
 */
package com.garsarix.model;

import java.util.List;

public class ListCategoryBean {

    public int code;
    public String message;
    public String traceId;
    public List<Data> data;

    public static class Data {

        public Long id;
        public String name;
        public String icon;
        public int distPercent;
    }
}
