/*
 * Holds a code, message and trace id around Data with a notice string and a list of phrases.
 */
package com.garsarix.model;

import java.util.List;

public class LiveCustomConfigBean {

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {

        public String notice;
        public List<String> phrases;
    }
}
