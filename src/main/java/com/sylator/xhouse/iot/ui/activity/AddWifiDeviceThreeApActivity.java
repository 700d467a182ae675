/*
 * Gates the AP step on location. askPermission sets ispermission from the location switch and from
 * each permission in AppConstants.permissionsLocation, and asks the user only when called with
 * request set. onCreate and each permission result check silently, so ispermission follows the
 * user's answer; the permission text checks and asks. Next is passed on to
 * AddWifiThreeApClickListener with btnSecondNext as its view.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import app.constants.AppConstants;

/**
 * Third AP step: with location granted, next first opens the phone's Wi-Fi list to join the
 * device's hotspot, then goes on to AddWifiDeviceFourApActivity with the "deviceType" extra.
 */
public class AddWifiDeviceThreeApActivity extends BaseActivity {
    ImageView imgSecondBg;
    TextView tvSecondMsg;
    Button btnSecondNext;
    TextView tv_permission;
    boolean ispermission;
    boolean isconnectudp;
    DeviceSetDialog mLocationDialog;
    int type;
    private String deviceType;

    public static String getDeviceType(AddWifiDeviceThreeApActivity activity) {
        return activity.deviceType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_three_ap);
        ButterKnife.bind(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_second));
        deviceType = getIntent().getStringExtra("deviceType");
        // Without a "type" extra the type is 1.
        type = getIntent().getIntExtra("type", 1);
        askPermission(false);
    }

    /**
     * Sets ispermission when location is on and granted; with request set, asks for what is
     * missing.
     */
    public void askPermission(boolean request) {
        // With location off, granting the permission would not help, so the user gets a dialog
        // about location instead of a permission request.
        if (!CommonUtils.isLocationEnabled(this)) {
            ispermission = false;
            if (request) {
                // A dialog still open from an earlier tap is closed first, so only one is shown.
                if (mLocationDialog != null) {
                    mLocationDialog.dismiss();
                }
                mLocationDialog = new DeviceSetDialog(29, getString(R.string.dialog_tips), getString(R.string.permission_dialog_content),
                        this, R.style.DialogTheme, new AddWifiDeviceThreeApDialogListener(this));
                mLocationDialog.show();
            }
            return;
        }
        ispermission = true;
        // Every permission in the list is checked; a single missing one clears the flag.
        for (String permission : AppConstants.permissionsLocation) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                ispermission = false;
            }
        }
        if (!ispermission && request) {
            ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
        }
    }

    /**
     * The permission text asks for location; next goes through AddWifiThreeApClickListener.
     */
    public void handleClick(boolean permission) {
        if (permission) {
            askPermission(true);
        } else {
            new AddWifiThreeApClickListener(this).onClick(btnSecondNext);
        }
    }

    public void onClick() {
        handleClick(false);
    }

    public void onClickPermission() {
        handleClick(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks again without asking, so a refusal opens no new request or dialog.
        askPermission(false);
    }
}
