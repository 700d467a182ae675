/*
 * Runs the sync screen for one NB device. onCreate reads the stored user id and token from the
 * "xhouseiot" preferences and the "nbDeviceId" intent extra, schedules a status poll on the
 * handler after 2 seconds, and starts a SyncBootCountDownTimer. The handler, runnable, timer and
 * click listener all receive this activity and read its private state through the static accessors
 * below. onDestroy removes every pending handler callback and cancels the timer, so neither fires
 * after the screen is gone.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.views.SmoothRoundProgressBar;

public class NbDeviceSyncBootActivity extends BaseActivity{

    SmoothRoundProgressBar progressBar;
    TextView tvActionStatus;
    LinearLayout layoutProcess;
    ImageView imgBg;

    private SharedPreferences sp;
    private CountDownTimer timeCount;

    private String token;
    private long userId;
    private Long nbDeviceId;

    private Handler mHandler = new NbDeviceSyncHandler(this);

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_device_sync_boot);
        initView();

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String userIdTmp = sp.getString("userId", "");
        // userId keeps its default of 0 when nothing is stored; a stored value that is not numeric
        // makes Long.parseLong throw NumberFormatException.
        if (userIdTmp != null && !"".equals(userIdTmp)) {
            userId = Long.parseLong(userIdTmp);
        }
        token = sp.getString("token", "");

        // getLongExtra returns 0 when the extra is absent, and the result is autoboxed, so
        // nbDeviceId is never null here.
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", DEFAULT_VALUE);

        pollNbCommandStatus();

        // Cancels any timer already held before replacing the field, so only one countdown runs
        // per activity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // start() returns the timer itself, so the field holds the running countdown that
        // onDestroy cancels.
        timeCount = new SyncBootCountDownTimer(NbDeviceSyncBootActivity.this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // A null token removes all pending callbacks and messages, including the 2-second poll
        // runnable.
        mHandler.removeCallbacksAndMessages(null);

        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }


    /**
     * 初始化布局控件
     */
    private void initView() {
        /** 返回键 */
        setBarTitle(getString(R.string.ble_sycn));
        registerBack();

        progressBar = findViewById(R.id.progressBar);
        tvActionStatus = findViewById(R.id.tv_action_status);
        layoutProcess = findViewById(R.id.layout_process);
        imgBg = findViewById(R.id.img_bg);

        tvActionStatus.setText(getString(R.string.nblock_sycn_txt_not_synchroized));

        findViewById(R.id.btn_sycn).setOnClickListener(new NbSyncBootClickListener(this));
    }

    public final void pollNbCommandStatus(){
        try {
            // The delay is 1000*2 = 2000 ms; a failure to post is logged rather than thrown.
            mHandler.postDelayed(new NbDeviceSyncRunnable(this),1000*2);
        }catch (Exception e){
            CameraLogUtils.logExceptionDebug(e,new StringBuilder("getNbCommandStatus: "),TAG);
        }
    }

    /**
     * Static accessors give the helper classes that receive this activity access to its private
     * fields.
     */
    public static Handler getHandler(NbDeviceSyncBootActivity activity) {
        return activity.mHandler;
    }

    public static long getUserId(NbDeviceSyncBootActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(NbDeviceSyncBootActivity activity) {
        return activity.nbDeviceId;
    }

    public static String getToken(NbDeviceSyncBootActivity activity) {
        return activity.token;
    }

    public static SharedPreferences getSp(NbDeviceSyncBootActivity activity) {
        return activity.sp;
    }

    public static CountDownTimer getTimeCount(NbDeviceSyncBootActivity activity) {
        return activity.timeCount;
    }

    /**
     * Only nulls the field and does not cancel the timer; the caller must cancel it first if it is
     * still running.
     */
    public static void clearTimeCount(NbDeviceSyncBootActivity activity) {
        activity.timeCount = null;
    }

    public static TextView getTvActionStatus(NbDeviceSyncBootActivity activity) {
        return activity.tvActionStatus;
    }

    /**
     * Called by the view binding for btn_sycn; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new NbSyncBootClickListener(this).onClick(findViewById(R.id.btn_sycn));
    }
}
