/*
 * Holds a boxed code, trace id, success flag and a list of Integer values; Serializable.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class MarginsBean implements Serializable {

    public Integer code;
    public String traceId;
    public Boolean success;
    public List<Integer> data;
}
