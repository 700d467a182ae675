/*
 * Shows an NB lock's initialization progress. onCreate reads the stored credentials and the
 * "nbDeviceId" extra, schedules NbLockResetRunnable on mHandler after 2 seconds, starts an
 * NbLockInitTimer and sets the status text to "initializing". The btn_init button, and
 * onViewClicked, both run NbLockBackListener. The helper classes reach the token, ids, handler and
 * timer through the static accessors. onDestroy cancels the timer and removes everything pending
 * on mHandler.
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

public class NbLockInitActivity extends BaseActivity {
    private SharedPreferences sp;
    private String token;
    /**
     * This is a primitive long, so it stays 0 when no userId is stored.
     */
    private long userId;
    private CountDownTimer timeCount;
    TextView tvActionStatus;

    LinearLayout layoutProcess;
    ImageView imgBg;

    private Long nbDeviceId;
    private Handler mHandler=new NbLockInitHandler(this);

    // Static accessors used by the handler, timer and listener classes
    public static Handler getHandler(NbLockInitActivity activity) {
        return activity.mHandler;
    }

    public static Long getNbDeviceId(NbLockInitActivity activity) {
        return activity.nbDeviceId;
    }

    public static SharedPreferences getSp(NbLockInitActivity activity) {
        return activity.sp;
    }

    public static CountDownTimer getTimeCount(NbLockInitActivity activity) {
        return activity.timeCount;
    }

    public static String getToken(NbLockInitActivity activity) {
        return activity.token;
    }

    public static long getUserId(NbLockInitActivity activity) {
        return activity.userId;
    }

    /**
     * Lets a helper drop the timer reference, so onDestroy then skips cancelling it.
     */
    public static void clearTimeCount(NbLockInitActivity activity) {
        activity.timeCount = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_lock_init);
        tvActionStatus = (TextView) findViewById(R.id.tv_action_status);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        imgBg = (ImageView) findViewById(R.id.img_bg);

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);

        String userIdStr = sp.getString("userId", "");

        if (userIdStr != null && !"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        token = sp.getString("token", "");

        nbDeviceId=getIntent().getLongExtra("nbDeviceId",0);

        queryCommandStatus();

        // Cancels any earlier timer, so at most one countdown runs.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
        // start() returns the timer itself, so timeCount refers to the running countdown.
        timeCount = new NbLockInitTimer(this).start();

        setBarTitle(this.getString(R.string.nblock_init_txt_init_title));
        registerBack();

        tvActionStatus.setText(getString(R.string.nbdevice_init_txt_initing));
        findViewById(R.id.btn_init).setOnClickListener(new NbLockBackListener(this));
    }

    /**
     * Schedules the NB command status query after a 2 second delay.
     */
    public final void queryCommandStatus() {
        try {
            // Posted to mHandler, so a query still pending when the screen is destroyed is removed
            // by removeCallbacksAndMessages.
            mHandler.postDelayed(new NbLockResetRunnable(this), 2000);
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("getNbCommandStatus: "), TAG);
        }
    }


    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        finish();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != timeCount) {
            timeCount.cancel();
            timeCount = null;
        }
        // Passing null removes every callback and message on this handler, including the delayed
        // status query.
        mHandler.removeCallbacksAndMessages(null);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Called by the view binding for btn_init; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Passes the btn_init view itself, so the listener receives the same view as a direct tap.
        new NbLockBackListener(this).onClick(findViewById(R.id.btn_init));
    }
}
