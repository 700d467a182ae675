/*
 * Main-thread handler for SetLoraAlarmTypeActivity's save request. Code 0 is success: it toasts,
 * closes any open LoraDeviceSetActivity instances, and finishes this screen. Code 1 shows the
 * String in msg.obj as a toast. Other codes are passed on to Handler.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class SetLoraAlarmHandler extends Handler {
        final SetLoraAlarmTypeActivity owner;

        public SetLoraAlarmHandler(SetLoraAlarmTypeActivity owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    owner.showToastShort(owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                    // Closing LoraDeviceSetActivity as well means the user lands below the
                    // settings flow instead of on a settings screen that may be stale.
                    if(ActivityStackManager.getInstance().hasActivity(LoraDeviceSetActivity.class)){
                        ActivityStackManager.getInstance().finishActivitiesByClass(LoraDeviceSetActivity.class);
                    }
                    owner.finish();
                    break;
                case 1:
                    String response=(String) msg.obj;
                    owner.showToastShort(response);
                    break;
            }
            super.handleMessage(msg);
        }
    }
