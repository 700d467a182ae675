/*
 * Handler tied to the record list activity; handleMessage reads the message code but passes every
 * message straight on to the base Handler and does nothing of its own.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.os.Handler;
import android.os.Message;

public final class RecordActivityHandler extends Handler
{
  final CameraXMRecordActivity activity;

  public RecordActivityHandler(CameraXMRecordActivity handlerRecordAcitvity)
  {
    activity = handlerRecordAcitvity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    int whatStr = msg.what;
    super.handleMessage(msg);

  }
}
