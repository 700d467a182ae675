/*
 * Unchecked exception whose int constructor uses the result code's decimal string as the message,
 * e.g. 404 becomes "404".
 */
package com.cydara.utils;

public class ApiException extends RuntimeException {

    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    private static String getApiExceptionMessage(int code) {
        String message = String.valueOf(code);
        return message;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
