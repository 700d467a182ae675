/*
 * Timeout callback for a card sync that acts only while isreceive is still false. It hides the
 * progress dialog, then either clears isAutoSyn for an automatic sync or toasts the sync failure.
 * In both cases it then re-queries the card list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class SyncTimeoutRunnable implements Runnable {
   final CardListMessageHandler outer;

   public SyncTimeoutRunnable(CardListMessageHandler handler) {
      this.outer = handler;
   }

   @Override
   public final void run() {
      if(!this.outer.activity.isreceive) {
         this.outer.activity.hindProDialog();
         Log.e("错误回调999", "9999");
         if(this.outer.activity.isAutoSyn) {
            this.outer.activity.isAutoSyn = false;
         } else {
            Ble092CardPwdListActivity activity = this.outer.activity;
            activity.showToastShort(activity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
         }

         this.outer.activity.queryCardList();
      }
   }
}
