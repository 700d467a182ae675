/*
 * Shows a waiting screen while a remote unlock of an NB lock is in progress. onCreate reads the
 * user id and token from the "xhouseiot" preferences and the device id from the launching intent.
 * It then posts an NbUnlockRunnable on the activity's handler two seconds later and starts an
 * NbLockUnlockTimer. The static accessors let those helper classes, and NbLockBackClickListener,
 * reach the activity's private state. onDestroy stops the timer and drains the handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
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

/**
 * 远程开门（NB锁）等待窗口。
 */
public class NbLockRemoteUnlockActivity extends BaseActivity {
    public static final int STATE_NONE = 0;

    //开锁行为view
    TextView tvActionStatus;
    //开锁view
    LinearLayout layoutProcess;
    ImageView imgBg;
    private long userId;
    private String token;
    private CountDownTimer timeCount;
    private SharedPreferences sp;
    /**
     * Built with the activity itself. It stays until onDestroy removes every pending callback and
     * message and sets it to null.
     */
    private Handler mHandler = new NbLockUnlockHandler(this);
    private Long nbDeviceId;

    public static Handler getHandler(NbLockRemoteUnlockActivity activity) { return activity.mHandler; }
    public static Long getNbDeviceId(NbLockRemoteUnlockActivity activity) { return activity.nbDeviceId; }
    public static SharedPreferences getSp(NbLockRemoteUnlockActivity activity) { return activity.sp; }
    public static CountDownTimer getTimeCount(NbLockRemoteUnlockActivity activity) { return activity.timeCount; }
    public static String getToken(NbLockRemoteUnlockActivity activity) { return activity.token; }
    public static long getUserId(NbLockRemoteUnlockActivity activity) { return activity.userId; }
    /**
     * This only drops the reference and does not cancel the timer, so onDestroy then finds null
     * and skips cancelling it.
     */
    public static void clearTimeCount(NbLockRemoteUnlockActivity activity) { activity.timeCount = null; }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_lock_remote_unlock);
        tvActionStatus = (TextView) findViewById(R.id.tv_action_status);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        // If no user id is stored, the empty default leaves userId at 0. A stored value that is
        // not a decimal long makes parseLong throw.
        if (userIdStr != null && !"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        token = sp.getString("token", "");
        // A missing extra gives 0 as the device id.
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0);
        setBarTitle(getString(R.string.nblock_remote_unlock_txt_title));
        registerBack();
        tvActionStatus.setText(getString(R.string.nbdevice_unlock_txt_unlocking));
        queryNbCommandStatus(this);
        // The running timer is kept so onDestroy can cancel it.
        timeCount = new NbLockUnlockTimer(this).start();
        findViewById(R.id.btn_unlocked).setOnClickListener(new NbLockBackClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        // A null token removes every pending runnable and message, including a query posted by
        // queryNbCommandStatus, so none of them runs after the screen is gone.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public static void queryNbCommandStatus(NbLockRemoteUnlockActivity activity) {
        try {
            // The status check runs 2000 ms after posting. If onDestroy has already set the
            // handler to null, this dereference throws, and the catch logs the exception instead
            // of letting it escape.
            activity.mHandler.postDelayed(new NbUnlockRunnable(activity), 2000);
        } catch (Exception ex) {
            CameraLogUtils.logException(ex, new StringBuilder("getNbCommandStatus: "), activity.TAG);
        }
    }

    /**
     * Called by the view binding for btn_unlocked; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new NbLockBackClickListener(this).onClick(findViewById(R.id.btn_unlocked));
    }
}
