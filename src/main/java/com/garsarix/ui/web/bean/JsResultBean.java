/*
 * Holds an int code and a string data value as public fields.
 */
package com.garsarix.ui.web.bean;

public class JsResultBean {

    public int code;
    public String data;
}
