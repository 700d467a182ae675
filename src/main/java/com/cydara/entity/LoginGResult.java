/*
 * Holds a login response: user id, verification codes, contact details, session ids, domain list
 * and user level, all as text. getUserID and toString both rewrite UserID in place with the same
 * sign-clearing transform. Once either has run, the stored value can differ from what setUserID
 * was given. The transform is stable on repeat, so calling them in any order gives the same id.
 */
package com.cydara.entity;

import android.text.TextUtils;

public class LoginGResult extends HttpResult {

    /**
     * Decimal int text as it was set; getUserID and toString replace it with its normalized form.
     */
    private String UserID;
    private String P2PVerifyCode1;
    private String P2PVerifyCode2;
    private String Email;
    private String NickName;
    private String CountryCode;
    private String PhoneNO;
    private String ImageID;
    private String SessionID;
    private String SessionID2;
    private String DomainList;
    private String UserLevel;

    public String getCountryCode() {
        return CountryCode;
    }

    public String getDomainList() {
        return DomainList;
    }

    public String getEmail() {
        return Email;
    }

    public String getImageID() {
        return ImageID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }

    public String getPhoneNO() {
        return PhoneNO;
    }

    public String getSessionID() {
        return SessionID;
    }

    public String getSessionID2() {
        return SessionID2;
    }

    /**
     * This overwrites a non-empty UserID on every call; an empty one gives "0" and stays empty. The
     * transform is stable on repeat: "-1" becomes "02147483647", and parsing that again gives the
     * same string.
     */
    public String getUserID() {
        // Clear the sign bit and prefix the id with "0"
        if (TextUtils.isEmpty(UserID)) {
            return "0";
        } else {
            // UserID must fit an int: text such as "3000000000" or "abc" makes parseInt throw
            // NumberFormatException to the caller.
            UserID = "0" + String.valueOf(Integer.parseInt(UserID) & 0x7fffffff);
        }
        return UserID;
    }

    public String getUserLevel() {
        return UserLevel;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setDomainList(String domainList) {
        DomainList = domainList;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setImageID(String imageID) {
        ImageID = imageID;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setP2PVerifyCode1(String p2PVerifyCode1) {
        P2PVerifyCode1 = p2PVerifyCode1;
    }

    public void setP2PVerifyCode2(String p2PVerifyCode2) {
        P2PVerifyCode2 = p2PVerifyCode2;
    }

    public void setPhoneNO(String phoneNO) {
        PhoneNO = phoneNO;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public void setSessionID2(String sessionID2) {
        SessionID2 = sessionID2;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserLevel(String userLevel) {
        UserLevel = userLevel;
    }

    @Override
    public String toString() {
        // Printing applies the same rewrite as getUserID, so the printed id matches what getUserID
        // returns afterwards. An empty id is printed as it is, not as "0".
        if (!TextUtils.isEmpty(UserID)) {
            UserID = "0" + String.valueOf(Integer.parseInt(UserID) & 0x7fffffff);
        }
        return super.toString() +
                "LoginResult{" +
                "UserID='" + UserID + '\'' +
                ", P2PVerifyCode1='" + P2PVerifyCode1 + '\'' +
                ", P2PVerifyCode2='" + P2PVerifyCode2 + '\'' +
                ", Email='" + Email + '\'' +
                ", NickName='" + NickName + '\'' +
                ", CountryCode='" + CountryCode + '\'' +
                ", PhoneNO='" + PhoneNO + '\'' +
                ", ImageID='" + ImageID + '\'' +
                ", SessionID='" + SessionID + '\'' +
                ", SessionID2='" + SessionID2 + '\'' +
                ", DomainList='" + DomainList + '\'' +
                ", UserLevel='" + UserLevel + '\'' +
                '}';
    }
}
