/*
 * Hosts the QR code add flow over a DevQrPresenter made in getPresenter. onCreate binds the Wi-Fi
 * name and password fields, the code image and the status text, and wires three buttons to
 * listener classes. It then asks the permissions dispatcher to call initData once its check
 * passes, which lets the presenter read the phone's Wi-Fi. The listeners reach the private views
 * and the presenter through the static getters here. The device id is shown when the camera joins,
 * and account results are posted to the UI thread.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.manager.db.XMDevInfo;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.qrcode.contract.SetDevToRouterByQrCodeContract;
import com.sylator.xhouse.iot.jiefeng.qrcode.presenter.DevQrPresenter;
import com.xm.activity.base.XMBasePresenter;

/**
 * Adds a camera by a QR code: the Wi-Fi name and password are turned into a code that the camera
 * reads; the state of the add is shown under it.
 */
public class SetDevToRouterByQrCodeActivity extends DemoBaseActivity<DevQrPresenter>
        implements SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodeView {
    private EditText etWifiName;
    private EditText etWifiPwd;
    private ImageView ivQrCode;
    private TextView tvDevStatus;

    public static TextView getDevStatusText(SetDevToRouterByQrCodeActivity activity) {
        return activity.tvDevStatus;
    }

    public static EditText getWifiNameView(SetDevToRouterByQrCodeActivity activity) {
        return activity.etWifiName;
    }

    public static EditText getWifiPwdView(SetDevToRouterByQrCodeActivity activity) {
        return activity.etWifiPwd;
    }

    public static ImageView getQrCodeView(SetDevToRouterByQrCodeActivity activity) {
        return activity.ivQrCode;
    }

    /**
     * All four presenter getters return the same presenter. They differ only in name, matching the
     * start and stop paths of the full and simple flows.
     */
    public static XMBasePresenter getPresenterForStart(SetDevToRouterByQrCodeActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForStop(SetDevToRouterByQrCodeActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForSimpleStart(SetDevToRouterByQrCodeActivity activity) {
        return activity.presenter;
    }

    public static XMBasePresenter getPresenterForSimpleStop(SetDevToRouterByQrCodeActivity activity) {
        return activity.presenter;
    }

    @Override
    public DevQrPresenter getPresenter() {
        return new DevQrPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_dev_to_router_by_qr_code);
        etWifiName = findViewById(R.id.et_wifi_name);
        etWifiPwd = findViewById(R.id.et_wifi_pwd);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvDevStatus = findViewById(R.id.tv_dev_status);
        findViewById(R.id.btn_generate_qr_code).setOnClickListener(new GenerateQrCodeClickListener(this));
        findViewById(R.id.btn_simple_set_wifi).setOnClickListener(new SimpleSetWifiClickListener(this));
        findViewById(R.id.btn_location_settings).setOnClickListener(new LocationSettingsClickListener(this));
        // Runs after the views are bound, so the dispatcher's callbacks find a built screen.
        // initData may run later, once the user answers the permission prompt.
        SetDevToRouterByQrCodeActivityPermissionsDispatcher.initDataWithPermissionCheck(this);
    }

    /**
     * Takes the phone's Wi-Fi once location may be read.
     */
    public void initData() {
        presenter.initWiFi();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission answer to the dispatcher, which calls initData when the
        // permission was granted.
        SetDevToRouterByQrCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Stopping before super.onDestroy ends the QR code config when the screen goes away.
        presenter.stopSetDevToRouterByQrCode();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSetDevToRouterResult(boolean isSuccess, XMDevInfo devInfo) {
        // A failure or a null device leaves the status text as it was.
        if (isSuccess && devInfo != null) {
            tvDevStatus.setText(devInfo.getDevId());
        }
    }

    @Override
    public void onAddDevToAccountResult(boolean isSuccess, int errorId) {
        // The add result may arrive off the main thread, so the screen update is posted with
        // runOnUiThread.
        runOnUiThread(new AddResultDisplayTask(this, isSuccess, errorId));
    }
}
