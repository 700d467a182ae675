package com.paypal.android.paypalwebpayments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.PayPalSDKError;

/**
 * Stand-in for the PayPal SDK's PayPalWebCheckoutClient. No PayPal service is reachable here, so a
 * checkout never starts: start answers Failure, and there is never a checkout to finish.
 */
public class PayPalWebCheckoutClient {

    private final Context context;
    private final CoreConfig configuration;

    public PayPalWebCheckoutClient(Context context, CoreConfig configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * Would open the checkout page for the request's order; answers Failure.
     */
    public void start(Activity activity, PayPalWebCheckoutRequest request, PayPalWebStartCallback callback) {
        callback.onPayPalWebStartResult(new PayPalPresentAuthChallengeResult.Failure(
                new PayPalSDKError(0, "PayPal checkout is not available", null, null)));
    }

    /**
     * The result of the checkout that the browser returned from, or null when no checkout was
     * started (always, here).
     */
    public PayPalWebCheckoutFinishStartResult finishStart(Intent intent) {
        return null;
    }
}
