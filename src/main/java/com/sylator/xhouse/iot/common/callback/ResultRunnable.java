/*
 * Posted by BaseCallback after a response with code "0"; run passes the filled ResultBean to
 * onSuccess on the main thread.
 */
package com.sylator.xhouse.iot.common.callback;

/**
 * Delivers a successful result to the callback
 */
public final class ResultRunnable implements Runnable {

    final BaseCallback callback;
    final ResultBean resultBean;

    public ResultRunnable(BaseCallback callback, ResultBean resultBean) {
        this.callback = callback;
        this.resultBean = resultBean;
    }

    @Override
    public final void run() {
        callback.onSuccess(resultBean);
    }
}
