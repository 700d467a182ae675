package com.amazon.identity.auth.device.dataobject;

/**
 * Stand-in for the sign-in SDK's AccessToken: a token of kind ACCESS.
 */
public class AccessToken extends AuthorizationToken {
}
