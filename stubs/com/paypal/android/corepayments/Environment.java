package com.paypal.android.corepayments;

/**
 * Stand-in for the PayPal SDK's Environment: which PayPal system a client talks to.
 */
public enum Environment {
    LIVE,
    SANDBOX
}
