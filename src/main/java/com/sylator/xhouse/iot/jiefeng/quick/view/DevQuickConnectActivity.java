/*
 * Screen for quick camera Wi-Fi setup, backed by DevQuickConnectPresenter. Once the permission
 * step is done, it asks the presenter to scan and shows the network name when the presenter calls
 * onUpdateView. Next shows a wait dialog and sends the typed password through the presenter. An
 * add result hides the dialog and either closes the screen or shows the error code.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.manager.db.XMDevInfo;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.DemoBaseActivity;
import com.sylator.xhouse.iot.jiefeng.quick.listener.DevQuickConnectContract;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;
import com.xm.activity.base.XMBasePresenter;

/**
 * Quick Wi-Fi set-up of a camera: shows the phone's network, takes its password and sends both
 * to the camera, which is then added to the account.
 */
public class DevQuickConnectActivity extends DemoBaseActivity<DevQuickConnectPresenter>
        implements DevQuickConnectContract.IDevQuickConnectView, View.OnClickListener {
    private TextView tvSsid;
    private EditText edtWifiPassword;

    /**
     * Returns the presenter already held by the activity, unlike getPresenter, which builds a new
     * one.
     */
    public static XMBasePresenter getPresenter(DevQuickConnectActivity activity) {
        return activity.presenter;
    }

    /**
     * Each call creates a fresh presenter bound to this activity.
     */
    @Override
    public DevQuickConnectPresenter getPresenter() {
        return new DevQuickConnectPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_quick_connect);
        tvSsid = findViewById(R.id.tv_ssid);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);
        findViewById(R.id.btn_next).setOnClickListener(this);
        LocationPermissionHelper.initDataWithPermission(this);
    }

    /**
     * Looks for the phone's network once location may be read.
     */
    public void initData() {
        presenter.init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initData runs whatever the grant result is, so the scan is started even when location is
        // denied.
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // The dialog stays up until onAddDevResult or onAddDevResultError hides it.
            showWaitDialog();
            presenter.startQuickSetWiFi(edtWifiPassword.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // StopQuickSetWifiTask runs on its own thread, so onDestroy does not wait for it.
        new Thread(new StopQuickSetWifiTask(this)).start();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUpdateView() {
        // getCurSSID prefers the scan entry's SSID and falls back to the connected network's name,
        // which can be null.
        tvSsid.setText(presenter.getCurSSID());
    }

    @Override
    public void onAddDevResult(XMDevInfo xmDevInfo) {
        hideWaitDialog();
        finish();
    }

    @Override
    public void onAddDevResultError(int errorCode) {
        hideWaitDialog();
        // For example, errorCode -1 shows the add_f text followed by ":-1".
        showToast(getString(R.string.add_f) + ":" + errorCode, Toast.LENGTH_LONG);
    }
}
