package com.yc.gloryfitpro.net.exceptions;

/**
 * An answer that is not a success: an HTTP status other than 200/201, or a server flag other than
 * 1. getMessage() is the text to show the user.
 */
public class ApiException extends BaseException {

    public ApiException(int code, String errMessage) {
        super(code, errMessage);
    }
}
