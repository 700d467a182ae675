/*
 * Handler bound to a CameraScenePopWindow; its switch has no cases, so every message goes straight
 * to the base Handler's handling.
 */
package com.sylator.xhouse.iot.popwindow;

import android.os.Handler;
import android.os.Message;

public class PopWindowHandler extends Handler
{
     /**
      * The pop window passed in at construction, kept for message handling; no shown case reads
      * it.
      */
     final CameraScenePopWindow outer;
     
    public PopWindowHandler(CameraScenePopWindow popWindow)
    {
        outer = popWindow;
    }
 
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        }
        super.handleMessage(msg);
    }
}
