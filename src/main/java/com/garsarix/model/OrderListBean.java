/*
 * Holds a paged list of orders behind an outer code, message and traceId. Each DataDTO row keeps
 * flat copies of product and merchant details next to nested Product and Merchant objects, and
 * nothing here keeps the two in step. Amounts on the row are primitive longs, while Product.price
 * is a boxed Long.
 */
package com.garsarix.model;

import java.util.List;

public class OrderListBean {


    /**
     * code : 200
     * message : 成功
     * traceId : 5756ab2e391be0d16a917733caf95bd8
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data {
        /**
         * total : 10
         * hasNext : false
         */

        public int total;
        /**
         * Primitive boolean; an absent value reads as false.
         */
        public boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * statusStr : 等待发货
             * bizSource : 1
             * uuid : 订单ID
             * payAmount : 730
             * productQuantity : 1
             * paymentTime : 2023-02-04 07:31:28
             * createTime : 2023-02-04 07:31:24
             * productIcon : /images/products/media/202302/4fd201c402cc49d59bc1a43d488753b1.png
             * productName : 超级会员
             * returnStatus : 0
             * product : {"price":730,"name":"商品名","icon":"商品图片","quantity":1,"id":"商品ID"}
             * status : 10
             * returnType : 1
             * distPercent : 0
             * merchant : {"id":"商家id","icon":"商家LOGO","name":"商家名"}
             */

            public String statusStr;
            public int bizSource;
            public String uuid;
            /**
             * Primitive long, so an absent amount is 0, not null.
             */
            public long payAmount;
            public int productQuantity;
            public String paymentTime;
            public String createTime;
            public String productIcon;
            public String productName;
            public int returnStatus;
            public String merchantIcon;
            public String merchantName;
            public Product product;
            /**
             * A numeric status code beside the display text in statusStr; the two are independent
             * fields.
             */
            public int status;
            public int returnType;
            public int distPercent;
            public Merchant merchant;
            public long productPrice;

            public static class Product {
                /**
                 * price : 730
                 * name : 商品名
                 * icon : 商品图片
                 * quantity : 1
                 * id : 商品ID
                 */

                public Long price;
                public String name;
                public String icon;
                /**
                 * An int, like productQuantity on the row; this class does not keep the two equal.
                 */
                public int quantity;
                public String id;
            }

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
        }
    }
}
