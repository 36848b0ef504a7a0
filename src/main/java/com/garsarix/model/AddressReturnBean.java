/*
 * Holds one address with a merchant number, contact and region strings; being Serializable, any
 * added field type must be serializable too.
 */
package com.garsarix.model;

import java.io.Serializable;

public class AddressReturnBean implements Serializable {

    public String merchantNo;
    public String name;
    public String postCode;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String detailAddress;
}
