package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

/**
 * Stand-in for the PayPal SDK's PayPalPresentAuthChallengeResult: the checkout page opened
 * (Success, with the state to finish it by) or could not be opened (Failure).
 */
public abstract class PayPalPresentAuthChallengeResult {

    public static final class Success extends PayPalPresentAuthChallengeResult {
        private final String authState;

        public Success(String authState) {
            this.authState = authState;
        }
    }

    public static final class Failure extends PayPalPresentAuthChallengeResult {
        private final PayPalSDKError error;

        public Failure(PayPalSDKError error) {
            this.error = error;
        }

        public PayPalSDKError getError() {
            return error;
        }
    }
}
