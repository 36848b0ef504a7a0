package com.garsarix.model;

import java.util.List;

public class HotSearchBean {

    public int code;
    public String message;
    public String traceId;
    /**
     * data is a plain list of strings and stays null until assigned.
     */
    public List<String> data;
}
