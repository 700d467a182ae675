/*
 * Toggles a camera's RTSP "connect to computer" mode and changes its RTSP password through
 * P2PHandler. onCreate reads callID, callPwd and deviceId from the intent, registers mReceiver,
 * builds the Gson instance, loads userId and token from preferences, then runs initViews and
 * initData in that order. P2P commands go out from the click listeners, and their results come
 * back as broadcasts with the three action strings, which mReceiver turns into checkbox state or
 * toasts. The camera-info HTTP reply arrives separately on mHandler, which pulls out the current
 * RTSP password that the save button sends along with the new one.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.p2p.core.P2PHandler;

import org.json.JSONObject;

public class CameraConnectComputerActivity extends BaseActivity {

    int time;
    int timezone_num;
    //摄像头ID
    String callID;
    //摄像头Pwd
    String callPwd;
    /**
     * Filled only by mHandler from the "Content" property, so it stays null until the camera-info
     * reply has been parsed.
     */
    String rtspPwd;
    /**
     * Falls back to 0 when the starting intent carries no "deviceId" extra.
     */
    long deviceId;
    EditText etChangepwd;
    Button btnSave;
    CheckBox cbConnect;
    private SharedPreferences.Editor edt;
    private SharedPreferences sp;
    private String gwellUserId;
    private String token;
    private long userId;
    private String alias;
    private Gson mGson;
    /**
     * Passed as the brand argument of the camera-info request in initData.
     */
    String brand = "JW";
    TextView titleTvText;
    private CameraInfoVo cameraInfo;

    /**
     * mReceiver matches only these exact action strings, so a broadcast sent with any other action
     * is ignored here.
     */
    public static String P2P_GETRTSP = "com.sylator.getrtsp";
    public static String P2P_SETCONNECT = "com.sylator.setconnect";
    public static String P2P_CHANGERTSPPWD = "com.sylator.changerTsppwd";

    /**
     * The RTSP status reply is handled by the P2P_GETRTSP branch of mReceiver, which sets the
     * checkbox. The info request needs userId and token, so this must run after onCreate has read
     * preferences.
     */
    public void initData() {
        //获取RTSP状态
        P2PHandler.getInstance().getRTSPStatus(callID, callPwd, 0);
        //查询设备信息接口
        ApiRequests.getCameraInfo(this, mHandler, userId, deviceId, token, callID, brand, TAG);
    }

    public void initViews() {
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        etChangepwd = (EditText) findViewById(R.id.et_changepwd);
        btnSave = (Button) findViewById(R.id.btn_save);
        cbConnect = (CheckBox) findViewById(R.id.cb_connect);
        titleTvText.setText(getResources().getString(R.string.txt_connect_computer));
        Log.e("callID", callID);

        //修改RTSP密码
        findViewById(R.id.tv_change_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing and the Save button stay unavailable until this link is tapped.
                etChangepwd.setEnabled(true);
                btnSave.setVisibility(View.VISIBLE);
            }
        });
        //保存修改
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("参数", "callID=" + callID);
                // Sends the typed text together with rtspPwd from the camera info. The outcome is
                // shown as a success or failure toast by the P2P_CHANGERTSPPWD branch.
                P2PHandler.getInstance().setDeviceRTSPPassword(callID, callPwd, etChangepwd.getText().toString(), rtspPwd, 0);
                // Only the button is hidden. The field stays enabled, so tapping the link again is
                // not needed to edit once more.
                btnSave.setVisibility(View.GONE);
            }
        });

        //连接电脑
        cbConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already reflects the toggle caused by this click. Checked sends status
                // 2 and unchecked sends 0, and the SETCONNECT reply then confirms or reverts the
                // box.
                if (cbConnect.isChecked()) {
                    P2PHandler.getInstance().setRTSPStatus(callID, callPwd, 2, 0);
                } else {
                    P2PHandler.getInstance().setRTSPStatus(callID, callPwd, 0, 0);
                }
            }
        });
        // mReceiver has no branch for a device-time reply.
        P2PHandler.getInstance().getDeviceTime(callID, callPwd, 0);
    }


    /**
     * Only what == 0 is handled, with msg.obj expected to be the JSON reply string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                hindProDialog();
                String result = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject js = jsonObject.getJSONObject("result");
                    // Both keys must exist, since getString throws JSONException otherwise and
                    // control jumps to the catch block.
                    String cameraUserInfo = js.getString("cameraUserInfo");
                    String cameraInfo = js.getString("cameraInfo");
                    if (cameraInfo != null && !"".equals(cameraInfo)) {
                        CameraConnectComputerActivity activity = CameraConnectComputerActivity.this;
                        // cameraInfo is itself a JSON string, so it is parsed a second time into
                        // CameraInfoVo.
                        setCameraInfo(activity, (CameraInfoVo) getGson(activity).fromJson(cameraInfo, CameraInfoVo.class));
                        if (getCameraInfo(activity).getProperties() != null && getCameraInfo(activity).getProperties().size() > 0) {
                            for (int i = 0; i < getCameraInfo(activity).getProperties().size(); i++) {
                                // The "Content" property's value is a third JSON layer holding the
                                // RTSP password. If several properties have this key, the last
                                // non-null one wins.
                                if (TextUtils.equals(((PropertyVo) getCameraInfo(activity).getProperties().get(i)).key, "Content")) {
                                    String value = ((PropertyVo) getCameraInfo(activity).getProperties().get(i)).value;
                                    if (value != null) {
                                        CameraContentVo cameraContentVo = (CameraContentVo) getGson(activity).fromJson(value, CameraContentVo.class);
                                        if (cameraContentVo != null) {
                                            rtspPwd = cameraContentVo.getRtspPwd();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Hides the progress dialog on a parse failure too, so it does not stay on
                    // screen.
                    hindProDialog();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("e: "), TAG);
                }
            }
            super.handleMessage(msg);
        }
    };

    public static CameraInfoVo getCameraInfo(CameraConnectComputerActivity activity) {
        return activity.cameraInfo;
    }

    public static void setCameraInfo(CameraConnectComputerActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    public static Gson getGson(CameraConnectComputerActivity activity) {
        return activity.mGson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_connect_computer);
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        //接受广播，并区分广播
        regFilter();
        //解析json格式内容
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls and the other options affect only what this Gson writes. Here it only
        // reads.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        gwellUserId = sp.getString("gwellUserId", "");
        String userId1 = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty stored userId leaves userId at 0 for the info request.
        if (!TextUtils.isEmpty(userId1)) {
            Log.e("userIdid", userId1 + "");
            userId = Long.parseLong(userId1);
            Log.e("userId", userId + "");
        }
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in regFilter from onCreate.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(P2P_GETRTSP)) {
                // A missing extra reads as 0 and unchecks the box. Any non-zero status checks it.
                int rtspStatus = intent.getIntExtra("result", 0);
                if (rtspStatus == 0) {
                    cbConnect.setChecked(false);
                } else {
                    cbConnect.setChecked(true);
                }
            } else if (intent.getAction().equals(P2P_SETCONNECT)) {
                // A missing result defaults to -1 and unchecks the box. Only 0 counts as success,
                // and then the status is read again so the box follows the device.
                int rtspStatus = intent.getIntExtra("result", -1);
                if (rtspStatus == 0) {
                    P2PHandler.getInstance().getRTSPStatus(callID, callPwd, 0);
                } else {
                    cbConnect.setChecked(false);
                }
            } else if (intent.getAction().equals(P2P_CHANGERTSPPWD)) {
                // getIntExtra is widened to long. A missing extra gives -1 and the failure toast.
                long result = intent.getIntExtra("result", -1);
                if (result == 0) {
                    showToastShort("成功");
                } else {
                    showToastShort("失败");
                }
            }
        }

    };

    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(P2P_GETRTSP);
        filter.addAction(P2P_SETCONNECT);
        filter.addAction(P2P_CHANGERTSPPWD);
        // On Android 13 and later, registration goes through CameraReceivers instead of the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCameraConnectComputer(this, mReceiver, filter);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }
}
