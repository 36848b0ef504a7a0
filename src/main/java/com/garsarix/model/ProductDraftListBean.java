/*
 * A total count and a list of Data entries, each just a uuid and a text string, with no outer code
 * or message and no logic.
 */
package com.garsarix.model;

import java.util.List;

public class ProductDraftListBean {

    /**
     * data : [{"uuid":"草稿的uuid","text":"草稿描述"}]
     * total : 0
     */

            public int total;
            public List<Data> data;
    public static class Data {
        /**
         * uuid : 草稿的uuid
         * text : 草稿描述
         */

                public String uuid;
                public String text;
    }
}
