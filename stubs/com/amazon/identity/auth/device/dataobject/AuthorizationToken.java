package com.amazon.identity.auth.device.dataobject;

/**
 * Stand-in for the sign-in SDK's token (AuthorizationToken): only its kinds.
 */
public class AuthorizationToken {

    /**
     * The kind of a token.
     */
    public enum AUTHZ_TOKEN_TYPE {
        ACCESS,
        REFRESH
    }
}
