/*
 * Handles messages posted back to the RF remote key-setting activity. The what code picks the
 * action: 8 shows the rf_device_set_txt_alert_s string, dismisses the set dialog if there is one,
 * and finishes the activity. 9 shows the message's String payload as a toast. 10000123 shows its
 * payload, blanks the stored token and userId, and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class RfRemoteKeySetHandler extends Handler {
  final RfRemoteKeySetActivity outer;

  public RfRemoteKeySetHandler(RfRemoteKeySetActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void handleMessage(Message message) {
    // Runs before the switch, so the activity's click flag is cleared for every message, including
    // unrecognised what codes.
    RfRemoteKeySetActivity.setIsClick(this.outer, false);
    switch (message.what) {
      case 8:
        this.outer.showToastShort(this.outer.getString(R.string.rf_device_set_txt_alert_s));
        if (RfRemoteKeySetActivity.getSetDialog(this.outer) != null)
          RfRemoteKeySetActivity.getSetDialog(this.outer).dismiss(); 
        this.outer.finish();
        break;
      case 9:
        this.outer.showToastShort((String)message.obj);
        break;
      case 10000123:
        // Clear the stored credentials and log out
        String logoutMessage = (String)message.obj;
        this.outer.showToastShort(logoutMessage);
        SharedPreferences.Editor editor = RfRemoteKeySetActivity.getSp(this.outer).edit();
        // The keys are overwritten with empty strings rather than removed, and commit() writes
        // them synchronously before logout runs.
        editor.putString("token", "");
        editor.putString("userId", "");
        editor.commit();
        CommonUtils.logout(this.outer);
        break;
    } 
    super.handleMessage(message);
  }
}
