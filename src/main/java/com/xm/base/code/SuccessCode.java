package com.xm.base.code;

/**
 * 成功的状态码定义。
 *
 */
public enum SuccessCode implements BusinessCode {
    /**
     * 成功。
     */
    SUCCESS(2000),
    /**
     * 成功。
     */
    SUCCESS_CAPS(200);

    /**
     * 状态码。
     */
    private final int code;

    /**
     * 状态说明。
     */
    private final String message;

    /**
     * Code构造方法。
     * @param code 状态码
     */
    SuccessCode(final int code) {
        // SUCCESS and SUCCESS_CAPS share one message and differ only in code (2000 versus 200), so
        // callers must accept both.
        this.code = code;
        this.message = "成功";
    }

    /**
     * @return 指定的状态码
     */
    @Override
    public int getCode() {
        return code;
    }

    /**
     * @return 指定的状态说明
     */
    @Override
    public String getMessage() {
        return message;
    }
}
