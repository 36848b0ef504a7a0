package com.garsarix.data.network;

/**
 * Response envelope read by ApiObserver: code 0 is success, 1000 means the login token expired.
 */
public class ApiResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
