/*
 * Holds a code, message and trace id with a list of entries, each giving an icon, identifier and
 * title.
 */
package com.garsarix.model;

import java.util.List;

public class CustomImsBean {

    public int code;
    public String message;
    public String traceId;
    public List<DataDTO> data;

    public static class DataDTO {

        public String icon;
        public String identifier;
        public String title;
    }
}
