/*
 * Holds a code, message and trace id with a list of address entries, each with contact, region and
 * default fields.
 */
package com.garsarix.model;

import java.util.List;

public class AddressBean {

    public int code;
    public String message;
    public String traceId;
    public List<Data> data;

    public static class Data {

        public int id;
        public String userNo;
        public String addressNo;
        public String name;
        public String postCode;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String detailAddress;
        /**
         * Boxed, so it can be null; unboxing a null throws.
         */
        public Boolean isDefault;
    }
}
