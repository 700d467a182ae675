/*
 * Holds a server reply in public fields: an integer status code, a message and an untyped data
 * payload.
 */
package com.manager.base.http;

/**
 * 服务器的统一应答：状态码、说明和数据
 */
public class BaseResp {

    public int code;
    public String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
