package com.garsarix.http;

/**
 * Response envelope: code 0 is success, any other code comes with a message to show.
 */
public class BaseResponse<T> {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
