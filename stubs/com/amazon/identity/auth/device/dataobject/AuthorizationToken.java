package com.amazon.identity.auth.device.dataobject;

/**
 * Stand-in for the sign-in SDK's token (AuthorizationToken): its kind.
 */
public class AuthorizationToken {

    /**
     * The kind of a token.
     */
    public enum AUTHZ_TOKEN_TYPE {
        ACCESS,
        REFRESH
    }

    private AUTHZ_TOKEN_TYPE tokenType;

    public AUTHZ_TOKEN_TYPE getTokenType() {
        return tokenType;
    }

    public void setTokenType(AUTHZ_TOKEN_TYPE tokenType) {
        this.tokenType = tokenType;
    }
}
