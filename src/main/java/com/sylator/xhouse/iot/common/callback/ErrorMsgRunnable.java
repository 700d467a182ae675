/*
 * Posted by BaseCallback when an HTTP 200 response carries a code other than "0"; run parses that
 * code as a long and passes it with the server message to onError.
 */
package com.sylator.xhouse.iot.common.callback;

/**
 * Delivers the server's error code and message to the callback
 */
public final class ErrorMsgRunnable implements Runnable {

    final BaseCallback callback;
    final String returnMsg;
    final String code;

    public ErrorMsgRunnable(BaseCallback callback, String returnMsg, String code) {
        this.callback = callback;
        this.returnMsg = returnMsg;
        this.code = code;
    }

    @Override
    public final void run() {
        callback.onError(Long.parseLong(code), returnMsg);
    }

}
