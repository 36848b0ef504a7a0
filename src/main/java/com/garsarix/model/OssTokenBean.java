package com.garsarix.model;

public class OssTokenBean {
    /**
     * accessKeyId : 阿里云accessKeyId
     * accessKeySecret : 阿里云accessKeySecret
     * securityToken : 阿里云securityToken
     * expiration : 过期时间
     * bucketName : oss的bucket名称
     * endPoint : oss的endpoint
     */

            public String accessKeyId;
            public String accessKeySecret;
            public String securityToken;
            /**
             * expiration stays a raw String. Nothing here parses it or checks whether the
             * credentials have lapsed.
             */
            public String expiration;
            public String bucketName;
            public String endPoint;
}
