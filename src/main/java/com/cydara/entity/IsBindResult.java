/*
 * Holds a bind-check response with a guest key and a bind-status string that is parsed to an int
 * only when read.
 */
package com.cydara.entity;

public class IsBindResult extends HttpResult {
    String GuestKey;
    String BindStatus;

    /**
     * Any parse failure, including a null BindStatus, yields 0, so 0 covers both a zero status and
     * a missing one.
     */
    public int getBindStatus() {
        int result;
        try {
            result = Integer.parseInt(BindStatus);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public String getGuestKey() {
        return GuestKey;
    }

    public void setBindStatus(String bindStatus) {
        BindStatus = bindStatus;
    }

    public void setGuestKey(String guestKey) {
        GuestKey = guestKey;
    }

    @Override
    public String toString() {
        return "IsBindResult{" +
                super.toString() +
                "BindStatus='" + BindStatus + '\'' +
                ", GuestKey='" + GuestKey + '\'' +
                '}';
    }
}
