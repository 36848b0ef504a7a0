package com.garsarix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with its Data entries. code is a Long here, so compare it with equals or
 * unbox after a null check.
 */
public class ProductServiceBean implements Serializable {

    /**
     * code : 200
     * traceId : effddb8d647c441b
     * message : 成功
     * data : [{"desc":"具体内容","id":1,"name":"服务支持名称"}]
     */

    public Long code;
    public String traceId;
    public String message;
    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * desc : 具体内容
         * id : 1
         * name : 服务支持名称
         */

        public String desc;
        public int id;
        public String name;
    }
}
