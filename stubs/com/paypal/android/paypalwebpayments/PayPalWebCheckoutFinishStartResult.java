/*
 * The result kinds are an abstract base with one shared NoResult object and three final
 * subclasses, and callers tell them apart by type. The payer id is stored but has no getter here.
 */
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

/**
 * Stand-in for the PayPal SDK's PayPalWebCheckoutFinishStartResult: how a checkout that came back
 * from the browser ended.
 */
public abstract class PayPalWebCheckoutFinishStartResult {

    /** The return intent belongs to no checkout. */
    public static final PayPalWebCheckoutFinishStartResult NoResult = new PayPalWebCheckoutFinishStartResult() {
    };

    public static final class Success extends PayPalWebCheckoutFinishStartResult {
        private final String orderId;
        private final String payerId;

        public Success(String orderId, String payerId) {
            this.orderId = orderId;
            this.payerId = payerId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static final class Canceled extends PayPalWebCheckoutFinishStartResult {
        private final String orderId;

        public Canceled(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    public static final class Failure extends PayPalWebCheckoutFinishStartResult {
        private final PayPalSDKError error;
        private final String orderId;

        public Failure(PayPalSDKError error, String orderId) {
            this.error = error;
            this.orderId = orderId;
        }

        public PayPalSDKError getError() {
            return error;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
