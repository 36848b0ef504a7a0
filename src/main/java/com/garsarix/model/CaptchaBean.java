/*
 * Holds a boxed ret code, which may be null, with ticket and randstr strings.
 */
package com.garsarix.model;

public class CaptchaBean {

    public Integer ret;
    public String ticket;
    public String randstr;
}
