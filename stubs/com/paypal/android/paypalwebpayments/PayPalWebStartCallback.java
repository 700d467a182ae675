package com.paypal.android.paypalwebpayments;

/**
 * Stand-in for the PayPal SDK's PayPalWebStartCallback: told whether the checkout page opened.
 */
public interface PayPalWebStartCallback {

    void onPayPalWebStartResult(PayPalPresentAuthChallengeResult result);
}
