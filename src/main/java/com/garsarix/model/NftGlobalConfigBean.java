/*
 * Holds global settings behind an outer code, message and traceId, with Data carrying five numeric
 * fields and one string.
 */
package com.garsarix.model;

public class NftGlobalConfigBean {

    /**
     * code : 200
     * message : 成功
     * data : {"nftTradeState":0,"saleLimitTime":120,"transferLimitTime":120,"curlTime":1676004933677,"serviceQrCode":"二维码","nftOrderCaptcha":1}
     * traceId : fa01f653-0afd-40eb-98cd-9a75c0bf25b4
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * nftTradeState : 0
         * saleLimitTime : 120
         * transferLimitTime : 120
         * curlTime : 1676004933677
         * serviceQrCode : 二维码
         * nftOrderCaptcha : 1
         */

        public int nftTradeState;
        public int saleLimitTime;
        public int transferLimitTime;
        /**
         * Declared long rather than int because the sample value has thirteen digits, far above
         * the int maximum of 2147483647, so an int would overflow.
         */
        public long curlTime;
        public String serviceQrCode;
        public int nftOrderCaptcha;
    }
}
