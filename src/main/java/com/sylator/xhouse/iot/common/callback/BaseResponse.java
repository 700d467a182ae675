package com.sylator.xhouse.iot.common.callback;

/**
 * A cloud answer: its code ("0" on success), message and result parsed to T.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
