package com.paypal.android.corepayments;

/**
 * Stand-in for the PayPal SDK's PayPalSDKError: an error code and description, with the
 * correlation id and cause when known.
 */
public class PayPalSDKError extends Exception {

    private final int code;
    private final String errorDescription;
    private final String correlationId;

    public PayPalSDKError(int code, String errorDescription, String correlationId, Throwable reason) {
        super(errorDescription, reason);
        this.code = code;
        this.errorDescription = errorDescription;
        this.correlationId = correlationId;
    }

    public int getCode() {
        return code;
    }
}
