/*
 * Holds a total and a list of review entries, each with an order number, float score, content,
 * album pictures, creation time and the reviewer's nick name and head image.
 */
package com.garsarix.model;

import java.util.List;

public class CommentBean {

    public int total;
    public List<Data> data;

    public static class Data {

        public String orderNo;
        public float compScore;
        public String content;
        public String albumPics;
        public String gmtCreate;
        public UserInfoDTO userInfo;

        public static class UserInfoDTO {

            public String nickName;
            public String headImg;
        }
    }
}
