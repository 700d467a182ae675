/*
 * Handler bound to an AddDevice1PopWindow; its switch has no cases, so every message goes straight
 * to the base Handler's handling.
 */
package com.sylator.xhouse.iot.popwindow;

import android.os.Handler;
import android.os.Message;

public class AddDevice1Handler extends Handler
{
     /**
      * The pop window passed in at construction, kept for message handling; no shown case reads
      * it.
      */
     final AddDevice1PopWindow outer;
     
    public AddDevice1Handler(AddDevice1PopWindow popWindow)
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
