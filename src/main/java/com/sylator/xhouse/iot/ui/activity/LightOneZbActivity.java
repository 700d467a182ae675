/*
 * Screen for a single-channel ZigBee light that shows its state and toggles it. onResume sets
 * needRound, requests the RF device info and starts a LightOneCountdownTimer; onPause and
 * onDestroy cancel that timer and clear the flag. Every request is given mHandler, so replies come
 * back on the LightOneZbHandler built from this activity. The static getters and setters expose
 * instance fields to code that holds only the activity reference, such as that handler and timer.
 * A switch click reads the current state from mapKeyStatus and sends the key code for the opposite
 * state.
 */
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

import app.constants.AppConstants;
import device.types.ControlCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightOneZbActivity extends BaseActivity implements View.OnClickListener {
    ImageButton titleImgbtnRight;
    ImageView imgLightIcon;
    TextView tvLightNameOne;
    TextView tvLightDeviceNoOne;
    RecyclerView recycleRemoteDetailLog;
    ImageButton imgbtnSwitch;
    List<RfRCOperateVo> rfDeviceOperatesVoList;
    /**
     * Maps a key name to its reported status, where 1 means on; it starts empty, so before it is
     * filled get returns null and the == 1 checks throw while unboxing.
     */
    Map<String, Integer> mapKeyStatus;
    /**
     * Maps a key name to the code string passed to sendKeyCode; it starts empty, so a lookup
     * before it is filled yields null.
     */
    Map<String, String> mapKeyCode;
    /**
     * True only between onResume and onPause; code outside the instance reads it through
     * isNeedRound.
     */
    private boolean needRound = false;//是否持续刷新状态
    RfRcLogAdapter adapter;

    private CountDownTimer timeCount;//状态查询

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private DeviceInfo deviceInfo;
    RfDeviceInfo rfDeviceInfo;
    private Gson mGson;
    public static final int DEFAULT_STATE = 0;
    /**
     * Built with this activity and passed to every ApiRequests call, so request results arrive on
     * this handler.
     */
    private Handler mHandler = new LightOneZbHandler(this);

    public static RfRcLogAdapter getAdapter(LightOneZbActivity activity) {
        return activity.adapter;
    }

    public static SharedPreferences.Editor getEditor(LightOneZbActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(LightOneZbActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LightOneZbActivity activity) {
        return activity.mHandler;
    }

    public static Map getMapKeyCode(LightOneZbActivity activity) {
        return activity.mapKeyCode;
    }

    public static Map getMapKeyStatus(LightOneZbActivity activity) {
        return activity.mapKeyStatus;
    }

    public static boolean isNeedRound(LightOneZbActivity activity) {
        return activity.needRound;
    }

    public static RecyclerView getRecycleRemoteDetailLog(LightOneZbActivity activity) {
        return activity.recycleRemoteDetailLog;
    }

    public static RfDeviceInfo getRfDeviceInfo(LightOneZbActivity activity) {
        return activity.rfDeviceInfo;
    }

    public static List getRfDeviceOperatesVoList(LightOneZbActivity activity) {
        return activity.rfDeviceOperatesVoList;
    }

    public static void setAdapter(LightOneZbActivity activity, RfRcLogAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void setRfDeviceInfo(LightOneZbActivity activity, RfDeviceInfo rfDeviceInfo) {
        activity.rfDeviceInfo = rfDeviceInfo;
    }

    public static void setRfDeviceOperatesVoList(LightOneZbActivity activity, List rfDeviceOperatesVoList) {
        activity.rfDeviceOperatesVoList = rfDeviceOperatesVoList;
    }

    /**
     * Static so that code holding only the activity can start a key-status request; it uses
     * userId, token and deviceInfo, which are all set in onCreate.
     */
    public static void queryDeviceStatus(LightOneZbActivity activity) {
        ApiRequests.getZigBeeDeviceKeysStatus(activity, activity.mHandler, activity.userId,
                activity.deviceInfo.getId(), activity.token, activity.TAG);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_one_zb);

        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        imgLightIcon = findViewById(R.id.img_light_icon);
        tvLightNameOne = findViewById(R.id.tv_light_name_one);
        tvLightDeviceNoOne = findViewById(R.id.tv_light_device_no_one);
        recycleRemoteDetailLog = findViewById(R.id.recycle_remote_detail_log);
        imgbtnSwitch = findViewById(R.id.imgbtn_switch);

        titleImgbtnRight.setOnClickListener(this);
        findViewById(R.id.layout_light_switch).setOnClickListener(this);
        findViewById(R.id.imgbtn_switch).setOnClickListener(this);

        // The token and user id are read once here. A missing userId leaves the field null, and
        // non-numeric text makes parseLong throw NumberFormatException, which is not caught here.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // Complex map keys are written as arrays, null fields are kept, HTML characters are not
        // escaped and inner classes are skipped; getGson exposes the result.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        mapKeyCode = new HashMap();
        mapKeyStatus = new HashMap();

        // Every request uses this device's id, so it must be set before this screen opens.
        deviceInfo = AppConstants.currDeviceInfo;

        registerBack();

        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        needRound = false;
        // commit writes synchronously, so primaryUser is stored as 0 before teardown continues.
        editor.putInt("primaryUser", 0);
        editor.commit();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here and restarting in onResume keeps status polling to the time the screen
        // is in the foreground.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        needRound = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        needRound = true;
        // Device info is requested first, then the polling timer is started.
        refreshDeviceStatus();
        resetTimeCount();
    }

    public final void refreshDeviceStatus() {
        try {
            ApiRequests.getRfDeviceInfo(this, mHandler, userId, deviceInfo.getId(), token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_imgbtn_right) {
            try {
                Bundle bundle = new Bundle();
                // If rfDeviceInfo has not loaded yet, getAlias throws; the catch returns, so the
                // click does nothing.
                bundle.putString("alias", rfDeviceInfo.getAlias());
                bundle.putString("rfRCTypeNo", rfDeviceInfo.getModel());
                bundle.putLong("rfHostId", rfDeviceInfo.getRfHostId());
                bundle.putString("rfHostAlias", rfDeviceInfo.getRfHostAlias());
                bundle.putString("deviceType", rfDeviceInfo.getRfDeviceType());
                startActivity(RfDeviceSetActivity.class, bundle);
            } catch (Exception e) {
                return;
            }
        } else if (id == R.id.layout_light_switch || id == R.id.imgbtn_switch) {
            try {
                // The light is treated as on only when the status is 1. A status of 1 sends the
                // OFF code with the close label, and any other value, such as 0, sends the ON code
                // with the open label. A missing status throws and is written to the crash log.
                if (mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_ONE_1_ON.getKeyName()) == 1) {//灯开的时候
                    sendKeyCode(getString(R.string.device_control_txt_close), mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_ONE_1_OFF.getKeyName()));
                } else {
                    sendKeyCode(getString(R.string.device_control_txt_open), mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_ONE_1_ON.getKeyName()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                FileLogUtils.saveCrashLog(this, e, e);
                return;
            }
        }
    }

    public final void sendKeyCode(String title, String key) {
        try {
            // The channel string is fixed for this one-channel light. If the call throws, the
            // error is logged and its message is posted to the handler with what 3.
            ApiRequests.sendRfCodeRateLimited(this, token, userId, deviceInfo.getId(), rfDeviceInfo.getRfHostId(),
                    "ZIGBEE_ONE_LCP", key, title, mHandler, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
        }
    }

    /**
     * Static so that code holding only the activity can refresh the screen. A status of 1 picks
     * the pressed button and the light-on image; anything else picks the default and light-off
     * images. An exception, for example from a null rfDeviceInfo, is only printed, so the text may
     * already be updated while the images are not.
     */
    public static void updateViews(LightOneZbActivity activity) {
        try {
            activity.tvLightNameOne.setText(activity.rfDeviceInfo.getAlias());
            activity.tvLightDeviceNoOne.setText(activity.rfDeviceInfo.getModel());
            activity.setBarTitle(activity.rfDeviceInfo.getAlias());
            if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_ONE_1_ON.getKeyName()) == 1) {
                activity.imgbtnSwitch.setImageResource(R.mipmap.rf_remote_detail_btn_press);
                activity.imgLightIcon.setImageResource(R.mipmap.light_on_bg);
            } else {
                activity.imgbtnSwitch.setImageResource(R.mipmap.rf_remote_detail_btn_default);
                activity.imgLightIcon.setImageResource(R.mipmap.light_off_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态查询
     */
    public final void resetTimeCount() {
        // Any running timer is cancelled first, so only one poller is ever active. The
        // CountDownTimer returned by start is kept so that onPause and onDestroy can cancel it.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (timeCount == null) {
            LightOneCountdownTimer timeCountDownTest =
                    new LightOneCountdownTimer(this);
            timeCount = timeCountDownTest.start();
        } else {
            timeCount.start();
        }
    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        // Forwards to onClick, so the same view ids are handled in both paths.
        onClick(view);
    }
}
