/*
 * Plain data card for goods and order messages. Gson maps its public field names, spelled exactly
 * as they are, to and from the JSON keys.
 */
package com.garsarix.ui.im.helper;

import java.io.Serializable;

public class CustomGoodsMessage implements Serializable {

    public String productIcon;
    public String porductName;
    public String productId;
    public Long price;
    public String orderTitle;
    public String orderSatusStr;
    public String orderNo;
    public String orderStatus;
    public String _type;
    public String offLineMsg;
    public String _sender;
    public int merchantType;
}
