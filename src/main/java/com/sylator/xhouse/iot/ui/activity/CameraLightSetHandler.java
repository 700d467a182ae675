/*
 * Reports bind results on the camera light screen by message code. Code 1 shows the obj text if
 * there is any. Code 2 clears isClickAdd, shows the unbind or bind success text and closes the
 * screen. Code 3 clears isClickAdd and shows the failure text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class CameraLightSetHandler extends Handler {
    final CameraLightSetActivity activity;

    public CameraLightSetHandler(CameraLightSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1:


                String finishString = (String)msg.obj;

                if(finishString!=null){
                    activity.showToastShort(finishString);
                }
                break;

            case 2:
                // Cleared in codes 2 and 3 but not in 1.
                activity.isClickAdd =false;

                // A current position of -1 gives the unbind text; any other position gives the
                // bind text.
                if(CameraLightSetActivity.getCurPosition(activity)== -1){

                    activity.showToastShort(activity.getString(R.string.lora_horn_txt_unbind_success));

                }else{
                    activity.showToastShort(activity.getString(R.string.lora_horn_txt_bind_success));
                }
                activity.finish();
                break;

            case 3:

                activity.isClickAdd =false;
                String finishStringFail = (String)msg.obj;

                // A null obj shows no toast, but the flag is still cleared.
                if(finishStringFail!=null){
                    activity.showToastShort(finishStringFail);
                }

                break;

                default:
                    break;
        }

        super.handleMessage(msg);

    }
}
