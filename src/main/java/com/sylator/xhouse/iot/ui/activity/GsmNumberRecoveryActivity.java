/*
 * Shows the user's devices of one type as targets for a GSM number transfer. onCreate reads the
 * token and user id from the xhouseiot preferences and builds a configured Gson. It then posts a
 * clientUser/queryUserDevices request, passing the codes 6 and 7 along with
 * GsmNumberRecoveryHandler. That handler and the click and dialog listeners are separate classes,
 * and they reach this activity's private state through the static getters and setters below. The
 * device lists, the adapter and the recovery and dialog flags are therefore shared among them.
 * While isRecovery is set, the back key is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.RecoveryDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.a.LogAndViewSteps;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * GSM号码主机转移列表
 */
public class GsmNumberRecoveryActivity extends BaseActivity {

    /**
     * Because it is assigned in the static block rather than inline, DEFAULT_VALUE is not a
     * compile-time constant, so other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    private RecyclerView recycleRfList;//设备列表
    private Button title_btn_right;
    private ImageButton title_btn_back;

    private SharedPreferences sp;
    private String token;
    private long userId;
    private String type = "";
    /**
     * Starts true and is cleared in onDestroy.
     */
    boolean isConnect = true;
    private boolean isShowing = false;
    /**
     * While true, onBackPressed does nothing; it is switched through setRecovery.
     */
    private boolean isRecovery = false;
    private RecoveryDeviceAdapter rfHostrecoveryListAdapter;
    private DeviceInfo currRfDeviceVo;
    private Handler mHandler = new GsmNumberRecoveryHandler(this);
    private CountDownTimer timeCount;
    private DeviceOptionDialog mSetDialog;
    /**
     * Set by showSetDialog and cleared through setDeleting.
     */
    private boolean isDeleting = false;


    /**
     * deviceInfoList starts empty in onCreate; deviceList stays null until setDeviceList is
     * called.
     */
    private List<DeviceInfo> deviceInfoList;
    private List<DeviceInfo> deviceList;

    @Override
    public void onBackPressed() {
        if (!isRecovery) {
            finish();
        }
    }

    private Gson mGson;
    Long deviceId;
    String deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_number_trangrant_list);
        recycleRfList = findViewById(R.id.recycle_rf_list);
        title_btn_right = findViewById(R.id.title_btn_right);
        title_btn_back = findViewById(R.id.title_btn_back);
        // A missing token reads as "".
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userid = sp.getString("userId", "");
        // A missing id leaves userId at 0. Any stored value must parse as a long, because
        // parseLong sits outside the try below.
        if (!"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        // Defaults to 0 when the intent carries no deviceId.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        Log.e("deviceid", "" + deviceId);
        deviceType = getIntent().getStringExtra("deviceType");

        setBarTitle(getString(R.string.gsm_number_transfer));
        registerBack();
        title_btn_right.setVisibility(View.VISIBLE);

        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        type = getIntent().getStringExtra("type");
        deviceInfoList = new ArrayList<>();
        recycleRfList.setLayoutManager(new LinearLayoutManager(this));
        // This Gson writes nulls, writes complex map keys as arrays, leaves HTML characters
        // unescaped and skips inner-class instances.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        try {
            // For userId 12 and deviceType "A", the body holds userId 12 and deviceTypes ["A"].
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();
            array.put(deviceType);
            obj.put("userId", userId);
            obj.put("deviceTypes", array);
            ApiRequests.postJsonRequest(userId, token, mHandler, GsmNumberRecoveryActivity.this,
                    "clientUser/queryUserDevices",
                    6, 7, obj.toString(), "deviceHost");
        } catch (Exception e) {
            // A failure here is only logged: no request is sent and the list stays empty.
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("queryHost: "), TAG);
        }
        findViewById(R.id.title_btn_right).setOnClickListener(new GsmTransferClickListener(this));
        findViewById(R.id.title_btn_back).setOnClickListener(new GsmRecoveryCloseListener(this));

    }

    /**
     * Sets isDeleting first, then closes any existing option dialog so that only one is held. It
     * opens a new DeviceOptionDialog with 105 and the given id, which the back key can cancel but
     * a touch outside cannot.
     */
    public static void showSetDialog(GsmNumberRecoveryActivity activity, String deviceid) {
        activity.isDeleting = true;
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(105, deviceid, activity, R.style.DialogTheme, new GsmNumberTransferListener(activity));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isConnect = false;
        isShowing = false;
        // The countdown is cancelled and dropped so it cannot tick into a destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Dismisses the dialog only if it is still on screen; the reference itself is kept.
        if (mSetDialog != null && mSetDialog.isShowing()) {
            mSetDialog.dismiss();
        }

    }

    /**
     * These accessors use raw List types, so the callers are the ones who keep the elements as
     * DeviceInfo.
     */
    public static List getDeviceInfoList(GsmNumberRecoveryActivity activity) {
        return activity.deviceInfoList;
    }

    public static void setDeviceInfoList(GsmNumberRecoveryActivity activity, List deviceInfoList) {
        activity.deviceInfoList = deviceInfoList;
    }

    public static Gson getGson(GsmNumberRecoveryActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmNumberRecoveryActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(GsmNumberRecoveryActivity activity) {
        return activity.mSetDialog;
    }

    public static void setDeleting(GsmNumberRecoveryActivity activity, boolean deleting) {
        activity.isDeleting = deleting;
    }

    public static RecyclerView getRecycleRfList(GsmNumberRecoveryActivity activity) {
        return activity.recycleRfList;
    }

    public static RecoveryDeviceAdapter getRfHostrecoveryListAdapter(GsmNumberRecoveryActivity activity) {
        return activity.rfHostrecoveryListAdapter;
    }

    public static void setRfHostrecoveryListAdapter(GsmNumberRecoveryActivity activity, RecoveryDeviceAdapter adapter) {
        activity.rfHostrecoveryListAdapter = adapter;
    }

    public static List getDeviceList(GsmNumberRecoveryActivity activity) {
        return activity.deviceList;
    }

    /**
     * Accepts only an ArrayList, although the getter hands the list back as a plain List.
     */
    public static void setDeviceList(GsmNumberRecoveryActivity activity, ArrayList deviceList) {
        activity.deviceList = deviceList;
    }

    public static boolean isRecovery(GsmNumberRecoveryActivity activity) {
        return activity.isRecovery;
    }

    public static void setRecovery(GsmNumberRecoveryActivity activity, boolean recovery) {
        activity.isRecovery = recovery;
    }

    public static SharedPreferences getSp(GsmNumberRecoveryActivity activity) {
        return activity.sp;
    }

    public static String getToken(GsmNumberRecoveryActivity activity) {
        return activity.token;
    }

    public static long getUserId(GsmNumberRecoveryActivity activity) {
        return activity.userId;
    }

    public static void setCurrRfDeviceVo(GsmNumberRecoveryActivity activity, DeviceInfo currRfDeviceVo) {
        activity.currRfDeviceVo = currRfDeviceVo;
    }

    public static boolean isShowing(GsmNumberRecoveryActivity activity) {
        return activity.isShowing;
    }

    /**
     * Only onDestroy resets isShowing to false; nothing here clears it while the screen is alive.
     */
    public static void markShowing(GsmNumberRecoveryActivity activity) {
        activity.isShowing = true;
    }
}
