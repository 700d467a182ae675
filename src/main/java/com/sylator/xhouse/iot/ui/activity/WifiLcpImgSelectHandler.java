package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;

import app.constants.AppConstants;

public final class WifiLcpImgSelectHandler
    extends Handler {
   final WifiLcpImgSelectActivity activity;

   public WifiLcpImgSelectHandler(WifiLcpImgSelectActivity activity) {
      super();
      this.activity = activity;
   }

    @Override
    public final void handleMessage(Message msg) {
        // what 0 gives the shared device the saved icons, shows a fixed alert and closes the
        // screen. what 31 shows msg.obj as text. what 10000123 shows msg.obj, clears the stored
        // token and userId, then logs out.
        int msgWhat = msg.what;
        String msgStr;
        if (msgWhat != 0) {
            if (msgWhat != 31) {
                if (msgWhat == 10000123) {
                    msgStr = (String)msg.obj;
                    Toast toast = Toast.makeText(activity, msgStr, Toast.LENGTH_SHORT);
                     toast.show();
                    WifiLcpImgSelectActivity.getEditor(activity).putString("token", "");
                    WifiLcpImgSelectActivity.getEditor(activity).putString("userId", "");
                    // Both keys are cleared in one commit before logout starts.
                    WifiLcpImgSelectActivity.getEditor(activity).commit();
                    CommonUtils.logout(activity);
                }
            } else {
                msgStr = (String)msg.obj;
                activity.showToastShort( msgStr);
            }
        } else {
            msgStr = (String)msg.obj;
            // Saved: the shared device's switch routes take their new icons, and its other
            // properties stay as they are.
            if (AppConstants.currWifiDevice != null) {
                for (PropertyVo property : AppConstants.currWifiDevice.getAliDeviceVo().getProperties()) {
                    PropertyVo saved = WifiLcpImgSelectActivity.getMaps(activity).get(property.key);
                    if (saved != null) {
                        property.icon = saved.icon;
                    }
                }
            }
            activity.showToastShort( this.activity.getString(R.string.rf_device_set_txt_alert_s));
            activity.finish();
        }

        super.handleMessage(msg);
    }
}
