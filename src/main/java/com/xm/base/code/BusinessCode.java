package com.xm.base.code;

/**
 * 业务状态码：状态码和状态说明。
 */
public interface BusinessCode {

    /**
     * @return 状态码
     */
    int getCode();

    /**
     * @return 状态说明
     */
    String getMessage();
}
