package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceInfo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import device.types.ControlCommand;

/**
 * Screen that shows and controls a two-state, lockable socket device. onResume loads device info
 * through ApiRequests and restarts a SocketZigbeeCountDownTimer, with request results delivered to
 * a SocketZigbeeHandler bound to this activity. updateViews draws the switch and lock buttons from
 * mapKeyStatus, and onViewClicked picks a command code from mapKeyCode and sends it. Public static
 * getters and setters expose the private fields to outside code. needRound is true only between
 * onResume and the next onPause or onDestroy, and the timer is cancelled in both.
 */
public class SocketZigbeeActivity extends BaseActivity {
    public static final int ZERO = 0;
    ImageView imgStatus;
    ImageButton imgbtnLock;
    ImageButton imgbtnSwitch;
    ImageButton imgbtnUnlock;
    RecyclerView recycleRemoteDetailLog;
    TextView tvDeviceName;
    TextView tvDeviceNo;
    ImageButton titleImgbtnRight;
    RfRcLogAdapter adapter;
    private DeviceInfo deviceInfo;
    private String deviceType;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    /**
     * Maps a ControlCommand key name to the code sent for it; starts empty in onCreate, so lookups
     * return null until it is filled.
     */
    private Map<String, String> mapKeyCode;
    /**
     * Maps a ControlCommand key name to its current status; updateViews and onViewClicked treat 1
     * as on or locked and anything else as off or unlocked.
     */
    private Map<String, Integer> mapKeyStatus;
    RfDeviceInfo rfDeviceInfo;
    List<RfRCOperateVo> rfDeviceOperatesVoList;
    private SharedPreferences sp;
    private CountDownTimer timeCount;
    private String token;
    private Long userId;
    private boolean needRound = false;
    /**
     * Created at field initialisation, so the handler exists before onCreate runs and every
     * request can be given it.
     */
    private Handler mHandler = new SocketZigbeeHandler(this);

    public static RfRcLogAdapter getAdapter(SocketZigbeeActivity activity) {
        return activity.adapter;
    }

    public static SharedPreferences.Editor getEditor(SocketZigbeeActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(SocketZigbeeActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(SocketZigbeeActivity activity) {
        return activity.mHandler;
    }

    public static Map getMapKeyCode(SocketZigbeeActivity activity) {
        return activity.mapKeyCode;
    }

    public static Map getMapKeyStatus(SocketZigbeeActivity activity) {
        return activity.mapKeyStatus;
    }

    public static boolean isNeedRound(SocketZigbeeActivity activity) {
        return activity.needRound;
    }

    public static RfDeviceInfo getRfDeviceInfo(SocketZigbeeActivity activity) {
        return activity.rfDeviceInfo;
    }

    public static List getRfDeviceOperatesVoList(SocketZigbeeActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static void setAdapter(SocketZigbeeActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setRfDeviceInfo(SocketZigbeeActivity activity, RfDeviceInfo rfDeviceInfo) {
        activity.rfDeviceInfo = rfDeviceInfo;
    }

    public static void setRfDeviceOperatesVoList(SocketZigbeeActivity activity, List list) {
        activity.rfDeviceOperatesVoList = list;
    }

    /**
     * Asks for the per-key status of the current device, with the result going to mHandler; a
     * failure, such as deviceInfo being null, is only printed.
     */
    public static void queryDeviceStatus(SocketZigbeeActivity activity) {
        try {
            ApiRequests.getZigBeeDeviceKeysStatus(activity, activity.mHandler, activity.userId, activity.deviceInfo.getId(), activity.token, activity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, status 1 for the OPEN key shows the pressed switch and the lit image, and 0
     * shows the default ones. A lock status of 1 marks lock pressed and unlock default, then
     * returns early; any other value reverses them. A missing map key makes the Integer unboxing
     * throw, and the catch leaves any remaining views unchanged.
     */
    public static void updateViews(SocketZigbeeActivity activity) {
        try {
            activity.tvDeviceName.setText(activity.rfDeviceInfo.getAlias());
            activity.tvDeviceNo.setText(activity.rfDeviceInfo.getModel());
            int status = activity.mapKeyStatus.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_OPEN.getKeyName()).intValue();
            if (status == 1) {
                activity.imgbtnSwitch.setImageResource(R.mipmap.rf_remote_detail_btn_press);
                activity.imgStatus.setImageResource(R.mipmap.light_on_bg);
            } else {
                activity.imgbtnSwitch.setImageResource(R.mipmap.rf_remote_detail_btn_default);
                activity.imgStatus.setImageResource(R.mipmap.light_off_bg);
            }
            if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_LOCK.getKeyName()).intValue() == 1) {
                activity.imgbtnLock.setImageResource(R.mipmap.detail_btn_control_lock_press);
                activity.imgbtnUnlock.setImageResource(R.mipmap.detail_btn_control_unlock_default);
                return;
            }
            activity.imgbtnLock.setImageResource(R.mipmap.detail_btn_control_lock_default);
            activity.imgbtnUnlock.setImageResource(R.mipmap.detail_btn_control_unlock_press);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_zigbee);
        this.titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        this.imgStatus = (ImageView) findViewById(R.id.img_status);
        this.tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        this.tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
        this.imgbtnSwitch = (ImageButton) findViewById(R.id.imgbtn_switch);
        this.imgbtnLock = (ImageButton) findViewById(R.id.imgbtn_lock);
        this.imgbtnUnlock = (ImageButton) findViewById(R.id.imgbtn_unlock);
        this.recycleRemoteDetailLog = (RecyclerView) findViewById(R.id.recycle_remote_detail_log);
        this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        String userIdStr = this.sp.getString("userId", "");
        // An empty stored userId leaves userId null, and that null is what the API calls receive.
        if (!"".equals(userIdStr)) {
            this.userId = Long.valueOf(Long.parseLong(userIdStr));
        }
        this.deviceType = getIntent().getStringExtra("deviceType");
        // Map keys are written as structured values, HTML characters are not escaped, inner
        // classes are skipped and null fields are written out.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        this.mGson = builder.create();
        this.mapKeyCode = new HashMap();
        this.mapKeyStatus = new HashMap();
        // The device comes from static app state, so it must be set before this screen opens; if
        // it is null, getId throws in each request and the catch absorbs it.
        this.deviceInfo = AppConstants.currDeviceInfo;
        registerBack();
        this.titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        this.titleImgbtnRight.setVisibility(View.VISIBLE);
        // Each of the four views gets its own ActivityClickListener with code 27; onViewClicked
        // below handles exactly these ids.
        int[] clickIds = {R.id.title_imgbtn_right, R.id.imgbtn_switch, R.id.imgbtn_lock, R.id.imgbtn_unlock};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(new ActivityClickListener(this, 27));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets "primaryUser" to 0 and commits it synchronously when the screen is destroyed.
        this.editor.putInt("primaryUser", 0);
        this.editor.commit();
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timeCount = null;
        }
        this.needRound = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The timer is cancelled and nulled here so the next onResume builds a fresh one.
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timeCount = null;
        }
        this.needRound = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // needRound is set before the status load and timer restart.
        this.needRound = true;
        loadRfDeviceStatus();
        restartTimeCount();
    }

    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.title_imgbtn_right) {
                try {
                    // If rfDeviceInfo has not loaded yet, this throws and the empty catch means
                    // nothing opens.
                    Bundle bundle = new Bundle();
                    bundle.putString("alias", this.rfDeviceInfo.getAlias());
                    bundle.putString("rfRCTypeNo", this.rfDeviceInfo.getModel());
                    bundle.putLong("rfHostId", this.rfDeviceInfo.getRfHostId());
                    bundle.putString("rfHostAlias", this.rfDeviceInfo.getRfHostAlias());
                    bundle.putString("deviceType", this.deviceType);
                    startActivity(RfDeviceSetActivity.class, bundle);
                } catch (Exception e) {
                }
            } else if (id == R.id.imgbtn_switch) {
                // The switch toggles: status 1 sends the CLOSE code with the close label, and any
                // other status, for example 0, sends the OPEN code with the open label.
                if (this.mapKeyStatus.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_OPEN.getKeyName()).intValue() == 1) {
                    sendControlCommand(getString(R.string.device_control_txt_close), this.mapKeyCode.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_CLOSE.getKeyName()));
                } else {
                    sendControlCommand(getString(R.string.device_control_txt_open), this.mapKeyCode.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_OPEN.getKeyName()));
                }
            } else if (id == R.id.imgbtn_lock) {
                sendControlCommand(getString(R.string.device_control_txt_lock), this.mapKeyCode.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_LOCK.getKeyName()));
            } else if (id == R.id.imgbtn_unlock) {
                sendControlCommand(getString(R.string.device_control_txt_unlock), this.mapKeyCode.get(ControlCommand.ZIGBEE_SOCKET_CONTROL_UNLOCK.getKeyName()));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Any failure in handling the click, such as a missing status key, is printed and
            // saved to the crash log.
            FileLogUtils.saveCrashLog(this, e2, e2);
        }
    }

    public final void loadRfDeviceStatus() {
        try {
            ApiRequests.getRfDeviceInfo(this, this.mHandler, this.userId, this.deviceInfo.getId(), this.token, this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends through the rate-limited API call, which needs rfDeviceInfo for the host id; on
     * failure the error is saved and its message is posted to mHandler with code 3.
     */
    public final void sendControlCommand(String commandName, String commandCode) {
        try {
            ApiRequests.sendRfCodeRateLimited(this, this.token, this.userId, this.deviceInfo.getId(), this.rfDeviceInfo.getRfHostId(), this.deviceType, commandCode, commandName, this.mHandler, this.TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 3);
        }
    }

    /**
     * Cancels any running timer, then creates a new SocketZigbeeCountDownTimer; start() returns
     * the timer itself, which is kept so later cancels can reach it.
     */
    public final void restartTimeCount() {
        CountDownTimer countDownTimer = this.timeCount;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timeCount = null;
        }
        CountDownTimer countDownTimer2 = this.timeCount;
        if (countDownTimer2 == null) {
            this.timeCount = new SocketZigbeeCountDownTimer(this).start();
        } else {
            countDownTimer2.start();
        }
    }

    /**
     * Instance form of the static updateViews, for callers that hold the activity.
     */
    public final void updateViews() {
        updateViews(this);
    }

    /**
     * Instance form of isNeedRound.
     */
    public final boolean getNeedRound() {
        return needRound;
    }
}
