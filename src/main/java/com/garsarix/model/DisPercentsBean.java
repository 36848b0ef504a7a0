/*
 * Holds a Long code, message, trace id and a list of Integer values; Serializable.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

public class DisPercentsBean implements Serializable {

    public Long code;
    public String message;
    public String traceId;
    public List<Integer> data;
}
