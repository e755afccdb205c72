// Stands in for the nadalsdk Response (the maker's watch SDK, which can't be had): a command's result code and answer.
package com.yc.nadalsdk.bean;

public class Response<T> {
    /** The code of a command the watch took, as the app's own RK connection also sets it. */
    private static final int SUCCESS = 100000;

    private final int errorCode;
    private final T data;

    public Response(int errorCode) {
        this(errorCode, null);
    }

    public Response(int errorCode, T data) {
        this.errorCode = errorCode;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
