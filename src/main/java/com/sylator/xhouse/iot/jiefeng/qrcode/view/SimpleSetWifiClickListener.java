/*
 * Handles a tap that builds a WiFi QR code from the typed SSID and password. The trimmed SSID is
 * checked first. Then the presenter's earlier QR setup is stopped, and
 * startSetDevToRouterByQrCodeSimple returns the bitmap shown in the QR view. A null bitmap gives a
 * long failure toast instead, and the QR layout is made visible in both cases.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.qrcode.presenter.DevQrPresenter;
import com.lib.sdk.bean.StringUtils;

/**
 * Click listener: simple WiFi config (SSID + Password) via QR code.
 */
public final class SimpleSetWifiClickListener implements View.OnClickListener {

    final SetDevToRouterByQrCodeActivity activity;

    public SimpleSetWifiClickListener(SetDevToRouterByQrCodeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String ssid = SetDevToRouterByQrCodeActivity.getWifiNameView(activity).getText().toString().trim();
        String passwd = SetDevToRouterByQrCodeActivity.getWifiPwdView(activity).getText().toString();

        // If isStringNULL reports the SSID as empty, the click ends with no stop, no QR code and
        // no toast. The SSID is checked after trimming, so spaces around it are never part of it.
        if (StringUtils.isStringNULL(ssid)) return;

        // 1 when a password was entered, otherwise 0
        int hasPassword = !TextUtils.isEmpty(passwd) ? 1 : 0;

        ((DevQrPresenter) SetDevToRouterByQrCodeActivity.getPresenterForSimpleStop(activity)).stopSetDevToRouterByQrCode();

        // The password is passed as typed, spaces included; only an empty one gives
        // hasPassword 0.
        Bitmap ret = ((DevQrPresenter) SetDevToRouterByQrCodeActivity.getPresenterForSimpleStart(activity)).startSetDevToRouterByQrCodeSimple(
                ssid, passwd, hasPassword);

        if (ret != null) {
            SetDevToRouterByQrCodeActivity.getQrCodeView(activity).setImageBitmap(ret);
        } else {
            activity.showToast(activity.getString(R.string.add_wifi_txt_config_fail_need_init), Toast.LENGTH_LONG);
        }
        // The QR panel is shown even when the bitmap is null, so after a failure the panel appears
        // together with the toast.
        activity.findViewById(R.id.rl_show_qr_code).setVisibility(View.VISIBLE);
    }
}
