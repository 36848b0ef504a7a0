/*
 * Holds a paged list of box records behind an outer code, message and traceId. Each DataDTO row
 * carries an item's name, hash, icon and rights text and a saleStatus. It also holds an NftUser
 * with a price, a trade id and its own saleStatus, and a UserVo for a user. All classes implement
 * Serializable, so an instance can pass through Java serialization provided the list it holds is
 * serializable too.
 */
package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure, and
 * changing fields breaks reading of copies serialized before.
 */
public class NftMineBlindBoxBean implements Serializable {

    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"uuid":"开始流转时间","name":"名称","blindTime":"盲盒开启时间","hashId":"hashID","shopName":"店铺名","saleStatus":"售卖状态-10:未上架;1:售卖中;0:转售中","rights":"权益","nftUser":{"gmtCreate":"盲盒开启时间","uuid":"开启售卖是随机生成的ID","salePrice":"售卖价格","tradeId":"唯一ID","saleStatus":"0盲盒进入售卖，1售卖完成，-1售卖取消，-2系统取消"},"icon":"图标","userVo":{"userIcon":"用户头像","userId":"用户ID","userName":"用户昵称","gmtCreate":"创建时间(更新时间)"}}],"total":false}
     * traceId : traceId
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    public static class Data implements Serializable{
        /**
         * data : [{"uuid":"开始流转时间","name":"名称","blindTime":"盲盒开启时间","hashId":"hashID","shopName":"店铺名","saleStatus":"售卖状态-10:未上架;1:售卖中;0:转售中","rights":"权益","nftUser":{"gmtCreate":"盲盒开启时间","uuid":"开启售卖是随机生成的ID","salePrice":"售卖价格","tradeId":"唯一ID","saleStatus":"0盲盒进入售卖，1售卖完成，-1售卖取消，-2系统取消"},"icon":"图标","userVo":{"userIcon":"用户头像","userId":"用户ID","userName":"用户昵称","gmtCreate":"创建时间(更新时间)"}}]
         * total : false
         */

        public Long total;
        /**
         * A primitive, unlike the boxed hasNext in the sibling beans, so a missing value reads as
         * false instead of null.
         */
        public boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO implements Serializable{
            /**
             * uuid : 开始流转时间
             * name : 名称
             * blindTime : 盲盒开启时间
             * hashId : hashID
             * shopName : 店铺名
             * saleStatus : 售卖状态-10:未上架;1:售卖中;0:转售中
             * rights : 权益
             * nftUser : {"gmtCreate":"盲盒开启时间","uuid":"开启售卖是随机生成的ID","salePrice":"售卖价格","tradeId":"唯一ID","saleStatus":"0盲盒进入售卖，1售卖完成，-1售卖取消，-2系统取消"}
             * icon : 图标
             * userVo : {"userIcon":"用户头像","userId":"用户ID","userName":"用户昵称","gmtCreate":"创建时间(更新时间)"}
             */

            public String uuid;
            public String name;
            /**
             * blindTime is a boxed Long, so it may be null; unbox it only after a null check.
             */
            public Long blindTime;
            public String hashId;
            public String shopName;
            /**
             * This saleStatus on the row and the one inside nftUser are separate values, so
             * reading one says nothing about the other.
             */
            public int saleStatus;
            public String rights;
            public NftUser nftUser;
            public String icon;
            public UserVo userVo;

            public static class NftUser implements Serializable{
                /**
                 * gmtCreate : 盲盒开启时间
                 * uuid : 开启售卖是随机生成的ID
                 * salePrice : 售卖价格
                 * tradeId : 唯一ID
                 * saleStatus : 0盲盒进入售卖，1售卖完成，-1售卖取消，-2系统取消
                 */

                public String gmtCreate;
                public String uuid;
                public Long salePrice;
                public String tradeId;
                public int saleStatus;
            }

            public static class UserVo implements Serializable{
                /**
                 * userIcon : 用户头像
                 * userId : 用户ID
                 * userName : 用户昵称
                 * gmtCreate : 创建时间(更新时间)
                 */

                public String userIcon;
                public String userId;
                public String userName;
                public String gmtCreate;
            }
        }
    }
}
