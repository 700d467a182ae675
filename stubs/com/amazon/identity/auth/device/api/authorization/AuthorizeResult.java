package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for the sign-in SDK's authorize result; the stand-in never makes one.
 */
public class AuthorizeResult {
}
