package com.garsarix.model;

import java.util.List;

public class NftArticleBean {

    /**
     * code : 200
     * message : 成功
     * data : {"data":[{"icon":"封面","content":"内容","title":"标题","gmtCreate":"创建时间","uuid":"文章id","author":"作者"}],"total":0,"hasNext":false}
     * traceId : c0195091-1fe3-4985-bbd6-e5fa240281c6
     */

    public int code;
    public String message;
    public Data data;
    public String traceId;

    /**
     * Page wrapper. data holds the articles, and total and hasNext travel beside them.
     */
    public static class Data {
        /**
         * data : [{"icon":"封面","content":"内容","title":"标题","gmtCreate":"创建时间","uuid":"文章id","author":"作者"}]
         * total : 0
         * hasNext : false
         */

        public Long total;
        /**
         * total is a Long and hasNext a Boolean. Both stay null unless the response fills them.
         */
        public Boolean hasNext;
        public List<DataDTO> data;

        public static class DataDTO {
            /**
             * icon : 封面
             * content : 内容
             * title : 标题
             * gmtCreate : 创建时间
             * uuid : 文章id
             * author : 作者
             */

            public String icon;
            public String content;
            public String title;
            /**
             * Kept as text, because the sample gives a label rather than a timestamp.
             */
            public String gmtCreate;
            public String uuid;
            public String author;
        }
    }
}
