// Stand-in for the EasyHttp library (com.hjq.http): a reply whose code tells of a failure.
package com.hjq.http.exception;

public class ResultException extends Exception {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) mData;
    }
}
