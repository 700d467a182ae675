/*
 * Holds the outcome of one share operation: a success flag, the raw JSON reply, which operation
 * produced it and, on HTTP failure, the error kind.
 */
package com.manager.account.share;

public class ShareInfo {
    public boolean success;
    public String resultJson;
    public ShareManager.OPERATING operating;
    public ShareManager.HTTP_ERROR httpError;

    /**
     * Acceptance states of a share, held as plain ints: 0 pending, 1 accepted, 2 rejected.
     */
    public static final int SHARE_NOT_YET_ACCEPT = 0;//还未接受
    public static final int SHARE_ACCEPT = 1;
    public static final int SHARE_REJECT = 2;

    /**
     * Used when a reply arrived; success reflects the reply, and httpError stays null.
     */
    public ShareInfo(boolean success, String resultJson, ShareManager.OPERATING operating) {
        this.success = success;
        this.operating = operating;
        this.resultJson = resultJson;
    }

    /**
     * Used when the request itself failed; success is forced to false, so callers check isSuccess
     * first and only then getHttpError.
     */
    public ShareInfo(ShareManager.HTTP_ERROR httpError, String resultJson, ShareManager.OPERATING operating) {
        this.success = false;
        this.httpError = httpError;
        this.operating = operating;
        this.resultJson = resultJson;
    }

    public ShareManager.HTTP_ERROR getHttpError() {
        return httpError;
    }

    public ShareManager.OPERATING getOperating() {
        return operating;
    }

    public String getResultJson() {
        return resultJson;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setHttpError(ShareManager.HTTP_ERROR httpError) {
        this.httpError = httpError;
    }

    public void setOperating(ShareManager.OPERATING operating) {
        this.operating = operating;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
