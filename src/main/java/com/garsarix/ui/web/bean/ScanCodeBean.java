/*
 * Holds a scan result as an int code and string data, which can be set through the setters or
 * directly.
 */
package com.garsarix.ui.web.bean;

public class ScanCodeBean {

    public int code;
    public String data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }
}
