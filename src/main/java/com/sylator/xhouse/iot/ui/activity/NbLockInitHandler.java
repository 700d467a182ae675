/*
 * Drives the NB lock initialisation screen from status-query replies. Code 0 reads a numeric
 * result. Results 0 and 3 cancel and clear the activity's countdown, show success or failure, and
 * finish the screen. Results 1 and 2 show the in-progress text and query again. Code 1 shows the
 * error and queries again, and code 10000123 clears the session and logs out. A null countdown
 * means the wait is over, so replies arriving after that are dropped.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class NbLockInitHandler extends Handler {

  final NbLockInitActivity owner;

  public NbLockInitHandler(NbLockInitActivity owner) {

    this.owner = owner;

  }


  @Override
  public final void handleMessage(Message msg) {


    switch (msg.what) {


      case 0: // 查询锁初始化状态成功

        String statusResult = (String) msg.obj;

        try {

          // Once the countdown is cleared, late replies return before any parsing.
          if (NbLockInitActivity.getTimeCount(owner) == null) {
            return;
          }

          JSONObject object = new JSONObject(statusResult);

          int result = object.getInt("result");


          if (NbLockInitActivity.getTimeCount(owner) == null) {
            return;
          }


          // Result values other than 0 to 3 change nothing and send no new query, so polling stops
          // on them.
          switch (result) {
            case 0: //Init success
              if (NbLockInitActivity.getTimeCount(owner) != null) {
                NbLockInitActivity.getTimeCount(owner).cancel();
                // Clearing after cancel makes any later reply hit the null checks and be dropped.
                NbLockInitActivity.clearTimeCount(owner);
              }
              owner.tvActionStatus.setText(owner.getString(R.string.nbdevice_init_txt_init_success));
              owner.showToastShort(owner.getString(R.string.nbdevice_init_txt_init_success));
              owner.finish();
              break;
            case 1: //Initing
              // Each in-progress reply asks for the next status. Polling goes on reply by reply
              // until a final result arrives or the countdown is cleared.
              owner.queryCommandStatus();
              owner.tvActionStatus.setText(owner.getString(R.string.nbdevice_init_txt_initing));
              break;
            case 2:
              owner.queryCommandStatus();
              owner.tvActionStatus.setText(R.string.nbdevice_init_txt_initing);
              break;
            case 3: //Init failed
              if (NbLockInitActivity.getTimeCount(owner) != null) {
                NbLockInitActivity.getTimeCount(owner).cancel();
                NbLockInitActivity.clearTimeCount(owner);
              }
              owner.tvActionStatus.setText(owner.getString(R.string.nbdevice_init_txt_init_fail));
              owner.showToastShort(owner.getString(R.string.nbdevice_init_txt_init_fail));
              owner.finish();
              break;
          }
        } catch (Exception e) {
          // Malformed JSON or a missing result returns here, with no further query and no call to
          // super.
          return;
        }

        break;


      case 1: // 查询锁初始化状态失败


        // An error after the wait has ended is dropped, with no toast and no retry.
        if (NbLockInitActivity.getTimeCount(owner) == null) {
          return;
        }

        String errorResult = (String) msg.obj;
        owner.showToastShort(errorResult);
        // A failed query is retried at once, after its error text is shown.
        owner.queryCommandStatus();


        break;

      case 10000123:
        String tokenTimeout = (String) msg.obj;
        owner.showToastShort(tokenTimeout);

        SharedPreferences.Editor editor = NbLockInitActivity.getSp(owner).edit();
        editor.putString("token", "");
        editor.putString("userId", "");
        editor.commit();
        CommonUtils.logout(owner);
        break;

    }


    super.handleMessage(msg);



  }
}
