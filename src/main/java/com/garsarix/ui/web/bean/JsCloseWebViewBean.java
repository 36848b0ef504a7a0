package com.garsarix.ui.web.bean;

public class JsCloseWebViewBean {

    /**
     * "report" after a report was sent.
     */
    public String close;
    public boolean refreshUserStatus;
}
