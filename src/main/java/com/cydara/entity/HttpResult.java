/*
 * code and msg are protected, so subclasses read them directly; error_code and error have getters
 * but no setters.
 */
package com.cydara.entity;

/**
 * 服务器返回结果的公共部分：error_code、error，充值服务器的 code、msg
 */
public class HttpResult {
    protected int code;
    protected String msg;
    private String error_code;
    private String error;

    public String getError() {
        return error;
    }

    public String getError_code() {
        return error_code;
    }
}
