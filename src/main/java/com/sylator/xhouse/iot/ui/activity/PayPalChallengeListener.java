/*
 * Receives the result of launching the PayPal web checkout and hides the recharge progress dialog
 * whether the launch worked or not, logging which case occurred.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult;
import com.paypal.android.paypalwebpayments.PayPalWebStartCallback;

public final class PayPalChallengeListener implements PayPalWebStartCallback {

   final ShareRechargeHandler handler;

   public PayPalChallengeListener(ShareRechargeHandler handler) {
      this.handler = handler;
   }

   public final void onPayPalWebStartResult(PayPalPresentAuthChallengeResult result) {
      // Any result that is not Success goes to the failure branch.
      if(result instanceof PayPalPresentAuthChallengeResult.Success) {
         this.handler.owner.hindProDialog();
         Log.e("PayPal", "Browser 已拉起");
      } else {
         this.handler.owner.hindProDialog();
         Log.e("PayPal", "拉起失败");
      }
   }
}
