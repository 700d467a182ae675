/*
 * Screen that reads the device id and intent type from its launch intent and the user id and token
 * from the xhouseiot preferences, then sets its title and guide text for either the reversal or
 * the learnPro mode. In learnPro mode it also posts a learning-status query whose results arrive
 * through RfDeviceReversalHandler. Helper classes reach its private state through the static
 * getters. startTimeCount creates or restarts the shared RFDeviceReversalCountDownTimer, and
 * onDestroy cancels it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

import org.json.JSONObject;

/**
 * Entry screen for RF reversal and for learning the default action.
 */
public class RFDeviceReversalActivity extends BaseActivity {
    public static final int defaultValue = 0;
    ImageView imgGuideAddDeviceTop;
    TextView tvAddRfDeviceStart;
    Button btnOk;
    private Long deviceId;
    private String token;
    private long userId;
    private SharedPreferences sp;
    private String type;
    private SharedPreferences.Editor editor;
    private Integer isMain;

    /**
     * Built at construction, so the handler already exists before onCreate issues the learnPro
     * query.
     */
    private Handler mHandler = new RfDeviceReversalHandler(this);


    public static Long getDeviceId(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.deviceId;
    }

    public static SharedPreferences.Editor getEditor(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.editor;
    }

    private String intentType;
    public static String getIntentType(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.intentType;
    }

    public static Handler getHandler(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.mHandler;
    }

    private CountDownTimer timeCount;
    public static CountDownTimer getTimeCount(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.timeCount;
    }

    public static String getToken(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.token;
    }

    public static long getUserId(RFDeviceReversalActivity rfDeviceReversalActivity) {
        return rfDeviceReversalActivity.userId;
    }
    boolean isShowing;
    /**
     * Creates the timer on first use and keeps it in timeCount; later calls call start() again on
     * that same instance.
     */
    public static void startTimeCount(RFDeviceReversalActivity rfDeviceReversalActivity) {
        if (rfDeviceReversalActivity.timeCount == null) {
            CountDownTimer countDownTimer = new RFDeviceReversalCountDownTimer(rfDeviceReversalActivity);
            rfDeviceReversalActivity.timeCount = countDownTimer.start();
        } else {
            rfDeviceReversalActivity.timeCount.start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_device_reversal);
        imgGuideAddDeviceTop = (ImageView) findViewById(R.id.img_guide_add_device_top);
        tvAddRfDeviceStart = (TextView) findViewById(R.id.tv_add_rf_device_start);
        btnOk = (Button) findViewById(R.id.btn_ok);
        String barTitle = "";
        // A missing deviceId extra gives 0.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        intentType = getIntent().getStringExtra("intentType");
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        // The user id is saved as a string; when it is empty the userId field stays 0.
        String userId = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userId)) {
            this.userId = Long.parseLong(userId);
        }
        editor = sp.edit();
        // Any non-zero isMain hides the OK button; a missing extra counts as 0.
        isMain = getIntent().getIntExtra("isMain", 0);
        if (isMain != 0) {
            btnOk.setVisibility(View.GONE);
        }
        if(TextUtils.equals(intentType,"learnPro")){
            queryLearningStatus();
        }
        registerBack();
        // An intentType other than reversal or learnPro leaves the guide text as laid out and the
        // bar title empty.
        if (TextUtils.equals(intentType, "reversal")) {
            barTitle = getString(R.string.rf_device_reverse);
            tvAddRfDeviceStart.setText(getString(R.string.rf_reverse_txt));
        } else if(TextUtils.equals(intentType, "learnPro")) {
            tvAddRfDeviceStart.setText(getString(R.string.rf_learn_pro_txt));
            barTitle = getString(R.string.rf_learn_pro);
        }

        imgGuideAddDeviceTop.setBackgroundResource(R.mipmap.bg_learnrf);
        setBarTitle(barTitle);

        findViewById(R.id.btn_ok).setOnClickListener(new RfReversalClickListener(this));
    }


    /**
     * Queries the learning status of the RF device.
     */
    public final void queryLearningStatus() {
        Handler handler = mHandler;
        String token = this.token;
        long userId = this.userId;
        Long deviceId = this.deviceId;
        String TAG2 =  TAG ;
        try {
            JSONObject jsonparams = new JSONObject();
            jsonparams.put("deviceId",deviceId);
            jsonparams.put("userId",userId);
            jsonparams.put("language", MultiLanguageUtil.getLanguageCode());
            // Posts the JSON body to rfDevice/queryLearningStatus with the screen's handler; 14
            // and 13 are the message codes given to the request helper, and 13 is also the code
            // the catch below uses to report the exception message.
            ApiRequests.postJsonRequest(userId, token, handler, this,
                    "rfDevice/queryLearningStatus", 14, 13 , jsonparams.toString(),TAG2);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(handler, e.getMessage(), 13);
        }
    }


    @Override
    public final void onDestroy() {
        // Clearing the field after cancelling means a later startTimeCount builds a new timer
        // instead of reusing the cancelled one.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the view binding for btn_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // A new listener is built on each call, so it holds no state between clicks.
        new RfReversalClickListener(this).onClick(findViewById(R.id.btn_ok));
    }
}
