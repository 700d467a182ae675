/*
 * Plain user profile holder with public fields plus getters and setters for id, name, phone, sex,
 * email, company and a nested OtherInfo. Nothing is validated or copied. Each setter simply
 * replaces the field, so null and empty values are stored as given.
 */
package com.manager.db;

public class XMUserInfo {
    public String userId;
    public String userName;
    public String phoneNo;
    /**
     * An int whose values are not interpreted here. It is 0 until setSex is called.
     */
    public int sex;

    public String email;
    public String company;

    /**
     * Null until setOtherInfo is called, so callers of getOtherInfo must handle null.
     */
    public OtherInfo otherInfo;

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }
    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Static nested class, so it can be built without an XMUserInfo. Its two flags are private,
     * unlike the outer fields, and default to false.
     */
    public static class OtherInfo {
        private boolean wxbind;
        private boolean wxpms;

        public void setWxbind(boolean wxbind) {
            this.wxbind = wxbind;
        }

        public boolean isWxbind() {
            return wxbind;
        }

        public void setWxpms(boolean wxpms) {
            this.wxpms = wxpms;
        }

        public boolean isWxpms() {
            return wxpms;
        }
    }

}
