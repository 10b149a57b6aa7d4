/*
 * Generic envelope of every reply: a numeric code, a message and a payload of type T. It has no
 * setters, so it is filled by Gson from JSON.
 */
package com.torledor.pocketdonkeysortingcenter.http.model;

/**
 *    desc   : 统一接口数据结构
 */
public class HttpData<T> {

    /** The code of a request that succeeded. */
    public static final int CODE_SUCCESS = 200;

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

    /**
     * Only 200 counts as success. A reply with no code field leaves code at 0 and so fails.
     */
    public boolean isRequestSucceed() {
        return code == CODE_SUCCESS;
    }
}
