/*
 * Provisions a camera onto Wi-Fi by showing a QR code built from the SSID and password in the
 * launching Intent, while quick connect sends the same password. onCreate reads the extras and
 * requests location permissions if any are missing. It then creates DevQrPresenter and
 * DevQuickConnectPresenter, renders the QR bitmap and starts a 180-second ConnectTimeoutTimer. The
 * presenters report back through the view interfaces. onSetDevToRouterResult stores the device,
 * and onAddDevToAccountResult defers to AddDevToAccountRunnable on the main thread. onAddDevResult
 * navigates directly, and both navigation paths share the isAdding guard. onDestroy stops QR
 * configuration, cancels the timer and stops quick connect on a new thread.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.compat.PermissionCompat;
import app.constants.AppConstants;
import androidx.core.content.ContextCompat;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;
import com.sylator.xhouse.iot.jiefeng.qrcode.contract.SetDevToRouterByQrCodeContract;
import com.sylator.xhouse.iot.jiefeng.qrcode.presenter.DevQrPresenter;
import com.sylator.xhouse.iot.jiefeng.quick.listener.DevQuickConnectContract;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.manager.db.XMDevInfo;
import android.widget.ImageButton;
import android.widget.Button;
import android.widget.CheckBox;

/**
 *  二维码工具
 *  二维码工具简单操作界面
 **/

public class ByQrCodeXMActivity extends BaseActivity implements SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodeView, DevQuickConnectContract.IDevQuickConnectView ,View.OnClickListener{
    public static final int DEFAULT_CODE = 0;
    EditText edtWifiPassword;
    DevQrPresenter presenter;

    private Handler mHandler = new QrCodeAddDevHandler(this);

    OptionDialog dialog1;
    CameraSetPwdDialog dialogPwd;//显示用户设置密码的dialog

    DevQuickConnectPresenter presenterquick; ////快速连接特定Wifi功能
    String deviceType;//设备的类型
    /**
     * Filled from the "ssid" and "pwd" extras in onCreate, and btn_next overwrites wifiPwd with
     * the typed text. Both are saved through NetworkUtil.savePassword before CameraSetPwdActivity
     * opens.
     */
    String wifiPwd,wifiSSID;//得到设备密码WIFI的名字ID
    String devId,deviceId,visitorUserPwd;
    private SharedPreferences sp;
    private long userId;
    private String token;//token验证
    private SharedPreferences.Editor edt;
    LinearLayout llFirst;
    LinearLayout llQrcode;
    ImageView ivQrcode;
    TextView tvSecond;
    CountDownTimer connectTimer;
    /**
     * Set to 180 in onCreate just before ConnectTimeoutTimer starts. It is package-visible, so
     * other classes in this package can read and change it.
     */
    int secondLeft;
    String intent_type;
    /**
     * Set only by a successful onSetDevToRouterResult, and AddDevToAccountRunnable navigates only
     * when this is non-null.
     */
    XMDevInfo xmDevInfo;
    /**
     * Set true just before CameraSetPwdActivity is launched and never reset in this class, so
     * later success callbacks cannot open it a second time.
     */
    public boolean isAdding;

    /**
     * Used by AddDevToAccountRunnable, and returns null until onCreate has assigned sp.
     */
    public static SharedPreferences getPrefs(ByQrCodeXMActivity activity) {
        return activity.sp;
    }

    public static TextView getSecondView(ByQrCodeXMActivity activity) {
        return activity.tvSecond;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_bycode);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);

        llFirst=findViewById(R.id.llfirst);
        llQrcode=findViewById(R.id.ll_qrcode);
        ivQrcode=findViewById(R.id.iv_qrcode);
        tvSecond=findViewById(R.id.tv_second);
        findViewById(R.id.img_btn_clear).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        deviceType=getIntent().getStringExtra("deviceType");
        intent_type=getIntent().getStringExtra("intent_type");
        visitorUserPwd=getIntent().getStringExtra("visitorUserPwd");
        deviceId=getIntent().getStringExtra("deviceId");
        wifiPwd=getIntent().getStringExtra("pwd");
        wifiSSID=getIntent().getStringExtra("ssid");

        boolean isPermissionOk = true;
        String[] permissionsLocation = AppConstants.permissionsLocation;
        // The loop does not stop early, and one missing permission is enough to request the whole
        // array with request code 1.
        for (int i = 0; i < permissionsLocation.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissionsLocation[i]) != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，则申请权限
                isPermissionOk = false;
            }
        }
        if (!isPermissionOk) {
            // 申请定位权限，请求码为1
            PermissionCompat.requestPermissionsFiltered(ByQrCodeXMActivity.this,
                    permissionsLocation, 1);
        }

        presenter=new DevQrPresenter(this);
        presenterquick = new DevQuickConnectPresenter(this);
        presenterquick.init();
        setBarTitle(getResources().getString(R.string.xm_addnetwork));
        presenter.initWiFi();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        String userIds = sp.getString("userId","");
        token = sp.getString("token", "");
        // userId stays 0 when the stored string is empty. A non-numeric value makes Long.parseLong
        // throw NumberFormatException and aborts onCreate.
        if (!TextUtils.isEmpty(userIds)){
            userId = Long.parseLong(userIds);
        }

        llFirst.setVisibility(View.GONE);

        llQrcode.setVisibility(View.VISIBLE);
        // For example, an empty "pwd" extra gives hasPwd false, so
        // startSetDevToRouterByQrCodeSimple receives 0 instead of 1.
        boolean hasPwd=!TextUtils.isEmpty(wifiPwd)?true:false;
        // Any earlier QR configuration is stopped before a new bitmap is generated.
        presenter.stopSetDevToRouterByQrCode();


        Bitmap bitmap = presenter.startSetDevToRouterByQrCodeSimple(wifiSSID, wifiPwd, hasPwd ? 1 : 0);

        // A null bitmap only produces a toast, and quick connect and the timer still start
        // afterwards.
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        } else {
            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(ByQrCodeXMActivity.this, getString(R.string.add_wifi_txt_config_fail_need_init));
        }
        presenterquick.startQuickSetWiFi(wifiPwd);//开启快连

        Log.e("调用","调用了");
        secondLeft = 180;
        connectTimer = new ConnectTimeoutTimer(this).start();
        Window window=getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Forces full screen brightness for as long as the QR code is on screen.
        attributes.screenBrightness=1.0f;
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stopSetDevToRouterByQrCode();
        connectTimer.cancel();

        Window window=getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        // StopQuickSetWifiTask runs on a separate thread, so stopping quick connect does not hold
        // up onDestroy.
        new Thread(new StopQuickSetWifiTask(this)).start();
    }

    @Override
    public void onSetDevToRouterResult(boolean isSuccess, XMDevInfo devInfo) {
        // Failures are ignored. On success the device is kept for AddDevToAccountRunnable, and the
        // progress dialog is shown unless the activity is closing.
        if (isSuccess){
            xmDevInfo = devInfo;
            if (!isFinishing()){
                showProDialog1();
        }
        }
    }

    @Override
    public void onAddDevResultError(int errorId) {
        CameraLogUtils.logIntAndString(errorId,"....","daaa");

    }

    @Override
    public void onAddDevToAccountResult(boolean isSuccess, int errorId) {
        Log.e("rizhi",""+isSuccess+isAdding+"err0rId="+errorId);
        // The presenter's callback thread is not relied on, so the dialog and navigation work is
        // posted to the main Looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        /* 在Java中写Runable */
        mainHandler.post(new AddDevToAccountRunnable(this,isSuccess,errorId));

    }

    @Override
    public void onAddDevResult(XMDevInfo devInfo) {
        Log.e("daaa",devInfo.getDevId());
        // Unlike the account path, this needs no earlier xmDevInfo and takes the id straight from
        // devInfo.
        if (!isAdding) {
            isAdding = true;
            devId = devInfo.getDevId();
            NetworkUtil.savePassword(sp, wifiSSID, wifiPwd);
            Intent intent = new Intent(this, CameraSetPwdActivity.class);
            intent.putExtra("devId", devId);
            startActivity(intent);
            hindProDialog();
            finish();

        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_btn_clear) {
            edtWifiPassword.setText("");

        } else if (id == R.id.btn_next) {
            // The SSID is checked first, so with no Wi-Fi name the typed password is never read.
            if (wifiSSID == null || "".equals(wifiSSID)) {
                showToastShort(getString(R.string.smart_connfirst_txt_pls_connect_wifi));
                return;
            }
            // The password is taken as typed, and an empty password is rejected.
            wifiPwd = edtWifiPassword.getText().toString();
            if (wifiPwd == null || "".equals(wifiPwd)) {//密码为空
                showToastShort(getString(R.string.login_txt_hint_input_password));
                return;
            }

        } else if (id == R.id.btn_add) {
            // Shows an OptionDialog with the add_camrea_caenl_add text, and its button presses go
            // to a DialogButtonListener holding this activity.
            dialog1 = new OptionDialog(16, "",getResources().getString(R.string.add_camrea_caenl_add), ByQrCodeXMActivity.this, R.style.DialogTheme, new DialogButtonListener(ByQrCodeXMActivity.this));
            dialog1.show();
        } else if (id == R.id.title_btn_back) {
            finish();
        }
    }
    @Override
    public void onUpdateView() {

    }
    @Override
    public Context getContext() {
        return this;
    }


    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout imgBtnCamera;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    ImageView imgCameraBg;
    TextView tvSsid;
    ImageButton imgBtnClear;
    CheckBox checkboxPswOpt;
    Button btnNext;
    LinearLayout layoutSsid;
    TextView tvNoDudu;
    Button btn_add;
    Button btnListenDudu;
    LinearLayout layoutDudu;
}
