package com.paypal.android.paypalwebpayments;

/**
 * Stand-in for the PayPal SDK's PayPalWebCheckoutRequest: the order to approve.
 */
public class PayPalWebCheckoutRequest {

    private final String orderId;

    public PayPalWebCheckoutRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
