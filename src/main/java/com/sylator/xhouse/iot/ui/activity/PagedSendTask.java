/*
 * Sends a long string over the activity's command channel as 240-character pieces, hex-encoded by
 * PacketUtils. Progress is kept in the activity's pageNumber and sendNumber fields, and the task
 * reposts itself every 10 ms until the final piece has gone.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.util.Log;

import com.sylator.xhouse.iot.ui.activity.PacketUtils;

public final class PagedSendTask implements Runnable {
  final BleCamreaScreenDistryActivity activity;
  final String endData;
  final Handler handler;
  final int delayMillis;

  public PagedSendTask(BleCamreaScreenDistryActivity activity, String endData, Handler handler) {
    this.activity = activity;
    this.endData = endData;
    this.handler = handler;
    delayMillis = 10;
  }

  // Sends the data in 240-character pages, one page per run, until the last (partial) page is sent
  @Override
  public final void run() {
    // Example: a 500-character string with pageNumber 2 sends 0–240, then 240–480, then 480–500
    // (500 % 240 = 20). sendNumber then becomes 3, and no branch matches.
    if (activity.pageNumber > activity.sendNumber) {
      String data = this.endData;
      int start = activity.sendNumber * 240;
      // pageNumber must not exceed length / 240, or this substring throws
      // StringIndexOutOfBoundsException.
      String chunk = data.substring(start, (activity.sendNumber + 1) * 240);
      Log.e("sendData..", chunk);
      activity.sendNumber++;
      this.activity.sendCommand(PacketUtils.toHex(chunk));
      this.handler.postDelayed(this, delayMillis);
    } else if (activity.pageNumber == activity.sendNumber) {
      String data = this.endData;
      int start = activity.sendNumber * 240;
      // The final piece is the remainder after the full pages.
      String chunk = data.substring(start, data.length() % 240 + start);
      Log.e("sendData..", chunk);
      this.activity.sendCommand(PacketUtils.toHex(chunk));
      this.activity.sendNumber++;
      this.handler.postDelayed(this, this.delayMillis);
    }
  }
}
