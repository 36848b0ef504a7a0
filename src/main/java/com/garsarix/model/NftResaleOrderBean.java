/*
 * Holds a paged list of order rows behind an outer code, message and traceId. Each DataDTO row
 * keeps flat productIcon, productName, productPrice, merchantIcon and merchantName next to nested
 * Product and Merchant objects of the same kind, and nothing here keeps the two copies in step.
 * Money fields are boxed Longs except serviceAmount, and the status codes are ints.
 */
package com.garsarix.model;

import java.util.List;

public class NftResaleOrderBean {

    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"bizSource":1,"productIcon":"鲲.png","productPrice":10,"uuid":"订单ID","status":0,"returnStatus":0,"productQuantity":"商品数量","merchant":{"id":"商家id","icon":"商家LOGO","name":"商家名"},"createTime":"2023-02-28 12:59:05","productName":"鲲","paymentTime":"2023-02-28 12:59:14","merchantName":"官方商家","returnType":0,"statusStr":"等待接单","distPercent":0,"payAmount":10,"product":{"price":10,"name":"商品名","icon":"商品图片","quantity":1,"id":"商品ID"}}],"total":1,"hasNext":false}
     * traceId : 99437d28-9eb7-4a97-aca6-5003c53a2d1a
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * data : [{"bizSource":1,"productIcon":"鲲.png","productPrice":10,"uuid":"订单ID","status":0,"returnStatus":0,"productQuantity":"商品数量","merchant":{"id":"商家id","icon":"商家LOGO","name":"商家名"},"createTime":"2023-02-28 12:59:05","productName":"鲲","paymentTime":"2023-02-28 12:59:14","merchantName":"官方商家","returnType":0,"statusStr":"等待接单","distPercent":0,"payAmount":10,"product":{"price":10,"name":"商品名","icon":"商品图片","quantity":1,"id":"商品ID"}}]
         * total : 1
         * hasNext : false
         */

        public int total;
        /**
         * Primitive boolean, so an absent value reads as false rather than null.
         */
        public boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * bizSource : 1
             * productIcon : 鲲.png
             * productPrice : 10
             * uuid : 订单ID
             * status : 0
             * returnStatus : 0
             * productQuantity : 商品数量
             * merchant : {"id":"商家id","icon":"商家LOGO","name":"商家名"}
             * createTime : 2023-02-28 12:59:05
             * productName : 鲲
             * paymentTime : 2023-02-28 12:59:14
             * merchantName : 官方商家
             * returnType : 0
             * statusStr : 等待接单
             * distPercent : 0
             * payAmount : 10
             * product : {"price":10,"name":"商品名","icon":"商品图片","quantity":1,"id":"商品ID"}
             */

            public int bizSource;
            public String productIcon;
            public Long productPrice;
            public String uuid;
            public int status;
            public int returnStatus;
            /**
             * productQuantity is a boxed Long here while Product.quantity is an int, so the
             * row-level and nested counts differ in how they behave when absent.
             */
            public Long productQuantity;
            public Merchant merchant;
            public String createTime;
            public String productName;
            public String paymentTime;
            public String merchantIcon;
            public String merchantName;
            public int returnType;
            /**
             * statusStr holds display text alongside the numeric status; nothing here derives one
             * from the other, so changing one does not update the other.
             */
            public String statusStr;
            public int distPercent;
            public Long payAmount;
            public Product product;
            /**
             * Primitive long, so unlike payAmount it is 0 rather than null when absent and needs
             * no null check before arithmetic.
             */
            public long serviceAmount;

            public static class Merchant {
                /**
                 * id : 商家id
                 * icon : 商家LOGO
                 * name : 商家名
                 */

                public String id;
                public String icon;
                public String name;
            }

            public static class Product {
                /**
                 * price : 10
                 * name : 商品名
                 * icon : 商品图片
                 * quantity : 1
                 * id : 商品ID
                 */

                public Long price;
                public String name;
                public String icon;
                /**
                 * Multiplying price by this quantity must first check price for null, since
                 * unboxing a null Long throws.
                 */
                public int quantity;
                public String id;
            }
        }
    }
}
