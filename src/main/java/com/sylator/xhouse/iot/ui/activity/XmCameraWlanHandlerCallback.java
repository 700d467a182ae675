/*
 * Handler callback for XmCameraWlanSetActivity. Message 11 pushes the activity's datas into its
 * adapter, and message 60 logs and toasts the failure text carried in obj.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public final class XmCameraWlanHandlerCallback implements Handler.Callback {

    final XmCameraWlanSetActivity outer;

    public XmCameraWlanHandlerCallback(XmCameraWlanSetActivity activity) {
        this.outer = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                this.outer.madapter.setDatas(this.outer.datas);
                break;
            case 60:
                // For message 60, obj must be a String, or the cast throws.
                String failData = (String) msg.obj;
                Log.e("failAdd", failData);
                Toast.makeText(this.outer, failData, Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
