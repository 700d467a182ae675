package com.amazon.identity.auth.device.dataobject;

/**
 * Stand-in for the sign-in SDK's RefreshToken: a token of kind REFRESH.
 */
public class RefreshToken extends AuthorizationToken {
}
