package com.sylator.xhouse.iot.common.callback;

/**
 * Response wrapper filled by BaseCallback on success.
 */
public final class ResultBean {
    private String code;
    private String msg;
    private String errorMap;
    private Object result;

    public Object getResult() {
        return result;
    }

    /**
     * True only when code is exactly "0"; a null code gives false.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @param result the result to set
     */
    public void setResult(Object result) {
        this.result = result;
    }


}
