/*
 * Checks whether the outer listener's copyCardListActivity has set isreceive, and logs an error
 * when it has not; it changes no state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutTask3 implements Runnable {
  final  CopyCardDialogListener outer;
  public ReceiveTimeoutTask3( CopyCardDialogListener setDialogListener2)
  {
    outer = setDialogListener2;
  }

  @Override
  public void run()
  {
    if(!outer.copyCardListActivity.isreceive){
      Log.e("错误回调","错误回调错误回调错误回调"+"s");
      }
  }
}
