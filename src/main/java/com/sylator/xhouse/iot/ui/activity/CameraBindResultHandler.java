/*
 * Reports bind results posted to CameraLaguageActivity, chosen by message.what. Code 2 shows a
 * bind or unbind success toast and finishes the activity. Code 3 clears isClickAdd and shows the
 * error text carried in msg.obj. Code 1 only shows that text, and any other code is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

/**
 * 设备绑定结果handler
 */
public final class CameraBindResultHandler extends Handler {

    final CameraLaguageActivity activity;
    public CameraBindResultHandler(CameraLaguageActivity cameraLaguageActivity) {
      activity = cameraLaguageActivity;
    }

    @Override
    public void handleMessage(Message msg)
      {
          String msgStr;
          switch (msg.what)
            {
            default:
            break;

            case 2: //绑定成功
              activity.isClickAdd = false;
              // A bind target of -1 marks an unbind, so the unbind toast is shown instead of the
              // bind toast.
              if(CameraLaguageActivity.getBindTarget(activity).intValue()==-1){
                  activity.showToastShort(activity.getString(R.string.lora_horn_txt_unbind_success));
              }else{
                  activity.showToastShort(activity.getString(R.string.lora_horn_txt_bind_success));
              }

              activity.finish();
            break;

            case 3:
                activity.isClickAdd = false;
                msgStr = (String)msg.obj;
                if(msgStr!=null){
                    activity.showToastShort(msgStr);
                }
            break;

            // Unlike case 3, this case leaves isClickAdd unchanged.
            case 1:
                msgStr = (String)msg.obj;
                if(msgStr!=null){
                    activity.showToastShort(msgStr);
                }
            break;
        }
          super.handleMessage(msg);
        }

}
