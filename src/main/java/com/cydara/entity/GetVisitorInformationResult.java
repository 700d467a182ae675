/*
 * Holds a visitor-information response and normalizes the user id whenever it is read.
 */
package com.cydara.entity;

import android.text.TextUtils;

public class GetVisitorInformationResult extends HttpResult {

    private String UserID;
    private String RemarkName;

    public String getRemarkName() {
        return RemarkName;
    }

    /**
     * A non-empty UserID is overwritten on each call and must parse as an int. "-5" becomes
     * "02147483643" and "5" becomes "05"; repeat calls return the same string.
     */
    public String getUserID() {
        // Clear the sign bit and prefix the id with "0"
        if (TextUtils.isEmpty(UserID)) {
            return "0";
        } else {
            UserID = "0" + String.valueOf(Integer.parseInt(UserID) & 0x7fffffff);
        }
        return UserID;
    }

    public void setRemarkName(String remarkName) {
        RemarkName = remarkName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    @Override
    public String toString() {
        return "GetVisitorInformationResult{" +
                super.toString() +
                "UserID='" + UserID + '\'' +
                ", RemarkName='" + RemarkName + '\'' +
                '}';
    }
}
