/*
 * Holds the session id returned after a password change, as a public field with accessors;
 * toString leaves out the inherited HttpResult text.
 */
package com.cydara.entity;

public class ModifyLoginPasswordResult extends HttpResult {
    public String SessionID;

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    @Override
    public String toString() {
        return "ModifyLoginPasswordResult{" +
                "SessionID='" + SessionID + '\'' +
                '}';
    }
}
