/*
 * Dialog button listener for NfcSetActivity that clears the activity's NFC-prompt flag and then
 * opens the system NFC settings screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

public final class NfcSettingsClickListener implements DialogInterface.OnClickListener {
   final NfcSetActivity nfcActivity;

   public NfcSettingsClickListener(NfcSetActivity nfcActivity) {
      this.nfcActivity = nfcActivity;
   }

   @Override
   public final void onClick(DialogInterface v, int which) {
      NfcSetActivity.clearNfcPromptShowing(this.nfcActivity);

      // If no activity handles the NFC settings action, startActivity throws, and the catch falls
      // back to the general settings screen so the button still leads somewhere.
      try {
          this.nfcActivity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
      } catch (Exception e) {
          this.nfcActivity.startActivity(new Intent("android.settings.SETTINGS"));
      }
   }
}
