/*
 * Handles messages posted back to the single-use password screen, switching on msg.what. Code 0
 * carries a JSON reply whose result.oncePassword is shown. Any running countdown is then cancelled
 * and a new one started for the rest of the current ten-minute or hourly window, chosen by the
 * fragment's once type. Code 1 toasts the given text and 101 writes remaining-time text. Code
 * 10000123 toasts the text, clears the stored token and userId, and logs out.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

import org.json.JSONObject;

public final class PasswordHandler extends Handler {
    /**
     * The fragment whose views and timer state this handler reads and writes through static
     * accessors on SinglePasswordFragment; the final field keeps a reference to it for as long as
     * the handler lives.
     */
    final SinglePasswordFragment fragment;

    public PasswordHandler(SinglePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                try {
                    String result = (String) msg.obj;
                    // A parse failure or a missing key throws into the catch below, which logs the
                    // error and shows the password-failure toast instead of a password.
                    JSONObject object = new JSONObject(result).getJSONObject("result");
                    String psw = object.getString("oncePassword");
                    SinglePasswordFragment.getTvPsw(fragment).setText(psw);

                    // The previous countdown is cancelled and cleared before a new one is made, so
                    // only one timer started by this handler is left running.
                    if (SinglePasswordFragment.getTimer(fragment) != null) {
                        SinglePasswordFragment.getTimer(fragment).cancel();
                        SinglePasswordFragment.setTimer(fragment, null);
                    }

                    SinglePasswordFragment.getTvRemainingTime(fragment).setText("");
                    SinglePasswordFragment.getLayoutRemainingTime(fragment).setVisibility(View.VISIBLE);
                    Calendar calendar = Calendar.getInstance();
                    SinglePasswordFragment.setCurrCalendar(fragment, calendar);
                    // The minute is kept as text so that its digit count can choose the branch
                    // below.
                    String currentMin = calendar.get(Calendar.MINUTE) + "";

                    if ("MIN".equals(SinglePasswordFragment.getOnceType(fragment))) {
                        int min = 0;
                        // Only the last digit counts for the ten-minute window. At minute 37 the
                        // digit 7 gives leftTime 3 and a timer of (3 + 1) × 60000 = 240000 ms. At
                        // minute 5 the single digit gives leftTime 5 and 360000 ms.
                        if (currentMin.length() == 2) {
                            String minStr = currentMin.substring(currentMin.length() - 1);
                            min = Integer.parseInt(minStr);
                        } else {
                            min = Integer.parseInt(currentMin);
                        }
                        SinglePasswordFragment.setLeftTime(fragment, 10 - min);
                        // The +1 makes the timer run one minute longer than leftTime.
                        CountDownTimer timer = new RemainingTimeTimer(this, (SinglePasswordFragment.getLeftTime(fragment) + 1) * 60000).start();

                        SinglePasswordFragment.setTimer(fragment, timer);
                    } else if ("HOUR".equals(SinglePasswordFragment.getOnceType(fragment))) {
                        // For the hourly window the whole minute counts: at minute 37 leftTime is
                        // 23 and the timer runs 24 × 60000 = 1440000 ms. Any other once type shows
                        // the password but starts no timer.
                        int min = Integer.parseInt(currentMin);
                        SinglePasswordFragment.setLeftTime(fragment, 60 - min);
                        CountDownTimer timer = new HourPasswordTimer(this, (SinglePasswordFragment.getLeftTime(fragment) + 1) * 60000).start();
                        SinglePasswordFragment.setTimer(fragment, timer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), "Fragment");
                    Toast.makeText(fragment.mActivity, R.string.limite_time_txt_make_psw_fail, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                try {
                    String result = (String) msg.obj;
                    Toast.makeText(fragment.mActivity, result, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMsg = "Exception: ";
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder(errorMsg), "Fragment");
                }
                break;
            }
            case 101: {
                String min = (String) msg.obj;
                // A message with no text, or arriving when the remaining-time view is missing,
                // does nothing.
                if (min != null && SinglePasswordFragment.getTvRemainingTime(fragment) != null) {
                    SinglePasswordFragment.getTvRemainingTime(fragment).setText(min);
                }
                break;
            }
            case 10000123: {
                String result = (String) msg.obj;
                Toast.makeText(fragment.mActivity, result, Toast.LENGTH_SHORT).show();
                // 退出登录
                SharedPreferences.Editor editor = SinglePasswordFragment.getSp(fragment).edit();
                // WifiRemoteRelayFragment reads these keys with empty-string defaults and leaves
                // userId null when the value is empty.
                editor.putString("token", "");
                editor.putString("userId", "");
                // 写入数据
                editor.commit(); // 提交当前数据
                // The commit above writes synchronously, so the cleared values are stored before
                // logout runs.
                CommonUtils.logout(fragment.mActivity);
                break;
            }
        }
    }
}
