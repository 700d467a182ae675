/*
 * Shows one NB lock's detail screen and dispatches its buttons to sub-screens. onCreate reads the
 * token and userId from the "xhouseiot" preferences and the device id from the intent, then gives
 * each button an ActivityClickListener. Each onResume posts nb/getNbDeviceInfo with mHandler.
 * NbLockDetailHandler and the listener classes reach this screen's private state through the
 * static accessors: setNbDevice, setPrimaryUser and setCameraInfo store results, and refreshView
 * redraws the title, sync row and battery icon from nbDevice. onViewClicked ignores every tap
 * until nbDevice has been stored. After that it opens settings, password, sync, user or history
 * screens, asks to confirm an unlock, or shows the bound camera.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public class NbLockDetailActivity extends BaseActivity {
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private DeviceOptionDialog mSetDialog;
    /**
     * Starts at DEFAULT_PRIMARY (0). refreshView hides the sync layout for that value, and the
     * value is passed on to the settings and users screens.
     */
    private int primaryUser = DEFAULT_PRIMARY;
    private SharedPreferences.Editor editor;
    private static final int DEFAULT_PRIMARY=0;

    ImageButton titleImgbtnRight;
    ImageView imgBattery;
    ImageButton imgbtnSync;
    LinearLayout layoutSycn;
    LinearLayout imgBtnCamera;
    CameraPopWindow pop;

    private Gson mGson;
    private Long nbDeviceId;
    private AliDeviceVo nbDevice;
    /**
     * Bound to this activity when the field is created, so responses to requests posted with it
     * can reach the activity through the static accessors.
     */
    private Handler mHandler = new NbLockDetailHandler(this);

    // Static accessors used by the handler and listener classes
    public static SharedPreferences.Editor getEditor(NbLockDetailActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(NbLockDetailActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(NbLockDetailActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(NbLockDetailActivity activity) {
        return activity.mSetDialog;
    }

    public static AliDeviceVo getNbDevice(NbLockDetailActivity activity) {
        return activity.nbDevice;
    }

    public static Long getNbDeviceId(NbLockDetailActivity activity) {
        return activity.nbDeviceId;
    }

    public static int getPrimaryUser(NbLockDetailActivity activity) {
        return activity.primaryUser;
    }

    public static SharedPreferences getSp(NbLockDetailActivity activity) {
        return activity.sp;
    }

    public static String getToken(NbLockDetailActivity activity) {
        return activity.token;
    }

    public static Long getUserId(NbLockDetailActivity activity) {
        return activity.userId;
    }

    /**
     * Until this has run, cameraInfo is null. On API 26 and above, isplay11 then cannot become
     * true, so camera taps on those versions show no popup.
     */
    public static void setCameraInfo(NbLockDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    /**
     * onViewClicked returns early while this is null, and refreshView reads it directly, so it
     * must be set before refreshView runs.
     */
    public static void setNbDevice(NbLockDetailActivity activity, AliDeviceVo nbDevice) {
        activity.nbDevice = nbDevice;
    }

    public static void setPrimaryUser(NbLockDetailActivity activity, int primaryUser) {
        activity.primaryUser = primaryUser;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_lock_detail);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgBattery = (ImageView) findViewById(R.id.img_battery);
        imgbtnSync = (ImageButton) findViewById(R.id.imgbtn_sync);
        layoutSycn = (LinearLayout) findViewById(R.id.layout_sycn);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        // All three screens here use this preferences file, under the same "token" and "userId"
        // keys.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        // The single editor instance, which handler code gets through getEditor.
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // accountGwell holds the same stored userId string as text. It is passed to
        // CameraPopWindow and to CameraGwDetailActivity as "account".
        accountGwell=sp.getString("userId", "");
        // userId stays null when no id is stored. A stored value that is not numeric makes
        // parseLong throw a NumberFormatException here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Falls back to 0 when the intent carries no "deviceId" extra.
        nbDeviceId = getIntent().getLongExtra("deviceId", 0);

        // This Gson writes null fields and does not HTML-escape. The device JSON handed to the
        // settings and password screens is built with it.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Every id in this array gets its own ActivityClickListener built with this activity and
        // the argument 4.
        int[] ids = {R.id.ll_btn_camera,R.id.title_imgbtn_right, R.id.imgbtn_nblock_power, R.id.imgbtn_tem_psw, R.id.imgbtn_sync, R.id.imgbtn_device_user, R.id.imgbtn_history};
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickListener(NbLockDetailActivity.this, 4));
        }
        setBarTitle(this.getString(R.string.add_device_txt_nb_lock));
        registerBack();

        // The right title button opens NbDeviceSetActivity through onViewClicked, so it gets the
        // settings icon.
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        titleImgbtnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();


        // The request runs on every resume, not only on create, so device info is fetched again
        // each time the screen returns to the foreground.
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("deviceId", nbDeviceId);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "nb/getNbDeviceInfo", 0, 1,
                        object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Asks for the camera bound to this lock. The codes 12 and 13 are the message codes the
     * handler receives for that request.
     */
    public static void sendDeviceRequest(NbLockDetailActivity activity) {
        ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.nbDeviceId, 12, 13, activity.TAG);
    }

    public void onViewClicked(View view) {
        if (nbDevice == null) return;
        int viewId = view.getId();
        if (viewId == R.id.title_imgbtn_right) {
            Intent intent = new Intent(this, NbDeviceSetActivity.class);
            // The whole device is sent as JSON, together with its id and primaryUser.
            intent.putExtra("deviceJson", mGson.toJson(nbDevice));
            intent.putExtra("nbDeviceId", nbDeviceId);
            intent.putExtra("primaryUser", primaryUser);
            startActivity(intent);
        } else if (viewId == R.id.imgbtn_nblock_power) {
            try{
                showUnlockDialog();
            }catch (Exception e){
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), TAG);
            }
        } else if (viewId == R.id.imgbtn_tem_psw) {
            Intent passwordIntent = new Intent(this, LockGeneratePasswordActivity.class);
            passwordIntent.putExtra("device", mGson.toJson(nbDevice));
            // The "NB_LOCK" type tells the shared password screen which device kind the JSON
            // describes.
            passwordIntent.putExtra("deviceType", "NB_LOCK");
            startActivity(passwordIntent);
        } else if (viewId == R.id.imgbtn_sync) {
            Intent syncIntent = new Intent(this, NbDeviceSyncListActivity.class);
            syncIntent.putExtra("nbDeviceId", nbDeviceId);
            startActivity(syncIntent);
        } else if (viewId == R.id.imgbtn_device_user) {
            Intent usersIntent = new Intent(this, NbDeviceUsersActivity.class);
            usersIntent.putExtra("nbDeviceId", nbDeviceId);
            usersIntent.putExtra("primaryUser", primaryUser);
            startActivity(usersIntent);
        } else if (viewId == R.id.imgbtn_history) {
            Intent historyIntent = new Intent(this, NbLockOptRecordActivity.class);
            historyIntent.putExtra("nbDeviceId", nbDeviceId);
            startActivity(historyIntent);
        } else if (viewId == R.id.ll_btn_camera) {
            try{
                // On API 26 and above, the camera button toggles a popup. On older versions it
                // opens CameraGwDetailActivity directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        // Request code 34. The toast is shown right after the request, and the
                        // popup logic below still runs in the same tap.
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 34);
                        Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                    }
                    // Each tap flips the flag, so taps alternate between building a new popup and
                    // dismissing the current one. Without camera info the flag stays cleared.
                    isplay11 = !isplay11 && cameraInfo != null;
                    if (isplay11) {
                        // cameraInfo has arrived when this branch is reached.
                        Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);
                    } else {
                        if (pop != null) {
                            pop.dismiss();
                        }
                    }

                } else {
                    // Scans the camera properties. A "DeviceSerial" entry gives the call id, and a
                    // "Content" entry is JSON parsed into CameraContentVo for the device password.
                    // If a key repeats, the later entry wins. A missing key leaves its value null.
                    String callid = null, callpwd = null;
                    if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {
                        for (int j = 0; j < cameraInfo.getProperties().size(); j++) {
                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "DeviceSerial")) {
                                callid = cameraInfo.getProperties().get(j).value;
                            }
                            if (TextUtils.equals(cameraInfo.getProperties().get(j).key, "Content")) {
                                String content = cameraInfo.getProperties().get(j).value;
                                if (null != content) {
                                    CameraContentVo cameraContentVo = mGson.fromJson(content, CameraContentVo.class);
                                    if (null != cameraContentVo) {
                                        callpwd = cameraContentVo.getDevicePwd();
                                    }
                                }
                            }
                        }
                    }
                    Intent cameraIntent1 = new Intent(this, CameraGwDetailActivity.class);
                    cameraIntent1.putExtra("alias", cameraInfo.getDeviceAlias());
                    cameraIntent1.putExtra("account", accountGwell);
                    cameraIntent1.putExtra("callID", callid);
                    cameraIntent1.putExtra("cameraInfo", cameraInfo);
                    cameraIntent1.putExtra("callPwd", callpwd);
                    startActivity(cameraIntent1);
                }
            }catch (Exception ex){
                // ignored
            }
        }
    }

    /**
     * Any open dialog is dismissed and dropped first, so at most one confirmation is showing. The
     * new dialog uses option type 16, and NbLockDetailDialogListener handles the answer. It can be
     * cancelled with Back but not by touching outside it.
     */
    public final void showUnlockDialog() {
        if (null != mSetDialog) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }

        mSetDialog = new DeviceOptionDialog(16, getString(R.string.nblock_detail_txt_sure_unlock),
                this, R.style.DialogTheme, new NbLockDetailDialogListener(this));

        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }


    private CameraInfoVo cameraInfo;
    /**
     * Tracks whether the last camera tap opened the popup. It is read and flipped only in the API
     * 26+ camera branch.
     */
    boolean isplay11;

    private String accountGwell;
    /**
     * Sets the title to the device alias. The sync layout is hidden when primaryUser is 0 and is
     * never made visible here. For the battery, the last "Battery" property wins: a value of "2"
     * selects battery_2. Values outside "0" to "3", or no such property, leave the icon as it was.
     */
    public static void refreshView(NbLockDetailActivity activity) {
        activity.setBarTitle(activity.nbDevice.getDeviceAlias());
        if (activity.primaryUser == DEFAULT_PRIMARY) {
            activity.layoutSycn.setVisibility(View.GONE);
        }
        String batteryPower = "";
        for (int i = 0; i < activity.nbDevice.properties.size(); i++) {
            if (TextUtils.equals(activity.nbDevice.properties.get(i).key, "Battery")) {
                batteryPower = activity.nbDevice.properties.get(i).value;
            }
        }

        if ("0".equals(batteryPower)) {
            activity.imgBattery.setImageResource(R.mipmap.battery_0);
        } else if ("1".equals(batteryPower)) {
            activity.imgBattery.setImageResource(R.mipmap.battery_1);
        } else if ("2".equals(batteryPower)) {
            activity.imgBattery.setImageResource(R.mipmap.battery_2);
        } else if ("3".equals(batteryPower)) {
            activity.imgBattery.setImageResource(R.mipmap.battery_3);
        }
    }

}
