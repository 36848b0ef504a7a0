/*
 * Groups two plain data holders with public mutable fields, each with a toString that lists its
 * field values.
 */
package com.garsarix.live.model;

public class LiveRoomInfo {

    public static final class LiveNoticeInfo {
        public String message;

        @Override
        public String toString() {
            return "LiveNoticeInfo{" +
                    "message='" + message + '\'' +
                    '}';
        }
    }


    public static final class LiveTextMsgInfo {
        public String userId;
        public String userName;
        public String userAvatar;

        /**
         * Null fields print as 'null' inside the quotes, since string concatenation turns null
         * into that text.
         */
        @Override
        public String toString() {
            return "LiveTextMsgInfo{" +
                    "userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userAvatar='" + userAvatar + '\'' +
                    '}';
        }
    }
}
