package com.garsarix.ui.web.bean;

/**
 * Order card sent to IM from an H5 page. Key names as the page sends them.
 */
public class JsIMDescBean {

    public String _sender;
    public String porductName;
    public String productIcon;
    public Long price;
    public String orderNo;
    public String orderSatus;
    public String orderSatusStr;
    public String orderTitle;
}
