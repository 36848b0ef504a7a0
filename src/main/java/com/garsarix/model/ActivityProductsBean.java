/*
 * Holds a paged list of products. A top-level code, message and trace id wrap a Data object, whose
 * data list holds Datas entries and whose total carries a count. Each Datas entry may nest an
 * Auction with bid and timing values.
 */
package com.garsarix.model;

import java.util.List;

public class ActivityProductsBean { 
     public int code;
     public Data data;
     public String message;
     public String traceId;
    
    public static class Data {
         public List<Datas> data;
         public int total;
         
         public static class Datas {
             public Auction auction;
             public Long distPercent;
             public Long freightPrice;
             public String icon;
             public String merchantId;
             public String name;
             public Long originalPrice;
             public Long price;
             public Long productType;
             public Long publishStatus;
             public String publishTime;
             /**
              * This is a primitive float, so it reads 0 when unset. The boxed Long fields beside
              * it read null instead and throw when unboxed.
              */
             public float sDistPercent;
             public String serviceIds;
             public Long shopRecStatus;
             public Long stock;
             public Integer totalSales;
             public String uuid;

            public static class Auction {
                public Boolean ahead;
                public Long auctionNum;
                public String endTime;
                public Long initPrice;
                public Long lastAucPrice;
                public Long margin;
                public Long markUp;
                public String productId;
                public Long status;
    }}}}
