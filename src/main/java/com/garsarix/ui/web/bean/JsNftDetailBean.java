/*
 * Carries a nested params object whose only field is the uuid string.
 */
package com.garsarix.ui.web.bean;

public class JsNftDetailBean {

    public Params params;

    public static class Params {

        public String uuid;
    }
}
