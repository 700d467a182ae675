package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for the sign-in SDK's cancellation of an authorize request.
 */
public class AuthCancellation {
}
