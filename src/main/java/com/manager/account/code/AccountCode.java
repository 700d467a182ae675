/*
 * Enum of account status codes, each pairing an integer code with a message and exposing both
 * through BusinessCode; no constants are declared, so the type has no values.
 */
package com.manager.account.code;

import com.xm.base.code.BusinessCode;

/**
 * 帐号相关的状态码定义。
 */
public enum AccountCode implements BusinessCode {
    ;

    /**
     * 状态码。
     */
    private final int code;

    /**
     * 状态说明。
     */
    private final String message;

    AccountCode(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
