/*
 * Holds an int code and a string data value, both as public fields.
 */
package com.garsarix.ui.web.bean;

public class JsLoginBean {

    public int code;
    public String data;
}
