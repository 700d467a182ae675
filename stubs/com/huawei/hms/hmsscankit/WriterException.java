package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the scan SDK's code writer failure (WriterException).
 */
public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
