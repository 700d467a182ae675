package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutTask3 implements Runnable {
  final  SetDialogListener2 outer;
  public ReceiveTimeoutTask3( SetDialogListener2 setDialogListener2)
  {
    outer = setDialogListener2;
  }

  @Override
  public void run()
  {
    if(!outer.activity.isreceive){
      Log.e("错误回调","错误回调错误回调错误回调"+"s");
      }
  }
}
