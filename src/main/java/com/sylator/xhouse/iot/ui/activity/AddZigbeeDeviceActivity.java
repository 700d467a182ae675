/*
 * Reads the host id and device type from the intent, picks the title for the three known light
 * types, and loads the token and user id from preferences. The add click goes to
 * AddZigbeeDeviceClickListener. retryAdd then starts a ZigbeeAddCountDownTimer, and onWaitFinished
 * posts the status query whose replies reach AddZigbeeDeviceHandler. The stopped and addSuccess
 * flags decide whether further queries are sent, and stopCountdown and onDestroy cancel the
 * timers.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

import org.json.JSONObject;

import java.util.Timer;

/**
 * Adds a Zigbee device to the RF host in "rfHostId": the add request (code 0) gives the device id,
 * then its status is asked every three seconds (code 2) until it is added or 30 seconds pass.
 * Extra "type" is the Zigbee device type.
 */
public class AddZigbeeDeviceActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    ImageView imgDeviceGif;
    TextView tvAddMsg2;
    Button btnAdd;
    LinearLayout layoutAdd;
    RoundProcess roundProcess;
    TextView tvAddMsgConnecting;
    TextView tvAddMsgClose;
    LinearLayout layoutProcess;
    /**
     * Starting count for the 30-second wait.
     */
    int secondLeft = 30;
    Timer timer;
    private Long userId;
    private String token;
    private Long rfHostId;
    private String rfDeviceType;
    /**
     * Stays 0 until setDeviceId stores the id from the add reply, so a query sent before then
     * carries 0.
     */
    private long deviceId;
    /**
     * Set by stopCountdown and by setSubmitting.
     */
    private boolean stopped;
    private boolean addSuccess;
    private SharedPreferences sp;
    private ZigbeeAddCountDownTimer countDownTimer;
    private Handler mHandler = new AddZigbeeDeviceHandler(this);

    public static Handler getHandler(AddZigbeeDeviceActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayout getLoadingView(AddZigbeeDeviceActivity activity) {
        return activity.layoutProcess;
    }

    public static LinearLayout getProgressView(AddZigbeeDeviceActivity activity) {
        return activity.layoutProcess;
    }

    public static RoundProcess getProgressBar(AddZigbeeDeviceActivity activity) {
        return activity.roundProcess;
    }

    /**
     * Returns the add button, typed as a TextView.
     */
    public static TextView getStatusText(AddZigbeeDeviceActivity activity) {
        return activity.btnAdd;
    }

    public static String getRfDeviceType(AddZigbeeDeviceActivity activity) {
        return activity.rfDeviceType;
    }

    public static Long getRfHostId(AddZigbeeDeviceActivity activity) {
        return activity.rfHostId;
    }

    public static SharedPreferences getSp(AddZigbeeDeviceActivity activity) {
        return activity.sp;
    }

    public static String getToken(AddZigbeeDeviceActivity activity) {
        return activity.token;
    }

    public static Long getUserId(AddZigbeeDeviceActivity activity) {
        return activity.userId;
    }

    public static void setDeviceId(AddZigbeeDeviceActivity activity, long deviceId) {
        activity.deviceId = deviceId;
    }

    /**
     * Writes the stopped flag.
     */
    public static void setSubmitting(AddZigbeeDeviceActivity activity, boolean stopped) {
        activity.stopped = stopped;
    }

    public static void setAddSuccess(AddZigbeeDeviceActivity activity, boolean addSuccess) {
        activity.addSuccess = addSuccess;
    }

    /**
     * True while the add is still waited for.
     */
    public static boolean isAddTimeOut(AddZigbeeDeviceActivity activity) {
        // For example, stopped false and addSuccess false gives true, so onWaitFinished sends a
        // query; once either flag is true it gives false.
        return !activity.stopped && !activity.addSuccess;
    }

    /**
     * The 30 seconds are over.
     */
    public static void stopCountdown(AddZigbeeDeviceActivity activity) {
        activity.stopped = true;
        // The null check makes repeated calls, such as a timeout followed by onDestroy, do nothing
        // after the first.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
    }

    /**
     * Asks again after three seconds (ZigbeeAddCountDownTimer).
     */
    public static void retryAdd(AddZigbeeDeviceActivity activity) {
        // The field keeps only the newest timer, and that is the one onDestroy cancels.
        activity.countDownTimer = new ZigbeeAddCountDownTimer(activity);
        activity.countDownTimer.start();
    }

    /**
     * The status of the new device comes back as code 2, a failure as code 3.
     */
    public static void onWaitFinished(AddZigbeeDeviceActivity activity) {
        // Stops querying once the wait has been stopped or the device has been added.
        if (!isAddTimeOut(activity)) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("deviceId", activity.deviceId);
            params.put("userId", activity.userId);
            params.put("language", MultiLanguageUtil.getLanguageCode());
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/queryLearningStatus", 2, 3, params.toString(), activity.TAG);
        } catch (Exception e) {
            // Any exception while building the parameters or posting the request sends the
            // JSON-error text to the handler with code 1.
            CommonUtils.sendHandlerMessage(activity.mHandler, activity.getString(R.string.json_parse_error), 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zigbee_device);
        ButterKnife.bind(this);
        registerBack();
        // A missing host id becomes 0.
        rfHostId = getIntent().getLongExtra("rfHostId", 0);
        rfDeviceType = getIntent().getStringExtra("type");
        // Any other type keeps the default title.
        if ("ZIGBEE_ONE_LCP".equals(rfDeviceType)) {
            setBarTitle(getString(R.string.add_device_txt_light_1_zb));
        } else if ("ZIGBEE_TWO_LCP".equals(rfDeviceType)) {
            setBarTitle(getString(R.string.add_device_txt_light_2_zb));
        } else if ("ZIGBEE_THREE_LCP".equals(rfDeviceType)) {
            setBarTitle(getString(R.string.add_device_txt_light_3_zb));
        }
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
    }

    public void onViewClicked() {
        new AddZigbeeDeviceClickListener(this).onClick(btnAdd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets stopped, so an onWaitFinished call that arrives later returns at once.
        stopCountdown(this);
        // Null when retryAdd has never run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
