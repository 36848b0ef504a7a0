package com.garsarix.model;

public class NftCountBean {
    /**
     * code : 200
     * message : 成功
     * data : 9
     * traceId : 9e38952c-392d-4eb7-9d32-ccfb0c41151d
     * success : true
     */

    public int code;
    /**
     * data is the count itself, held as an int. An absent key reads as 0.
     */
    public int data;
    public String traceId;
    public boolean success;

}
