package com.paypal.android.corepayments;

/**
 * Stand-in for the PayPal SDK's CoreConfig: the environment a client is made for.
 */
public class CoreConfig {

    private final Environment environment;

    public CoreConfig(Environment environment) {
        this.environment = environment;
    }
}
