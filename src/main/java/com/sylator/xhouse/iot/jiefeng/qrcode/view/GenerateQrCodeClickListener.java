package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.qrcode.presenter.DevQrPresenter;

/**
 * Click listener: stopSetDevToRouterByQrCode, generate QR code bitmap,
 * show QR code layout.
 */
public final class GenerateQrCodeClickListener implements View.OnClickListener {

    final SetDevToRouterByQrCodeActivity activity;

    public GenerateQrCodeClickListener(SetDevToRouterByQrCodeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        ((DevQrPresenter) SetDevToRouterByQrCodeActivity.getPresenterForStop(activity)).stopSetDevToRouterByQrCode();
        // The earlier QR setup is stopped before a new one starts. The password is passed as
        // typed, so leading and trailing spaces are kept in the QR code.
        Bitmap ret = ((DevQrPresenter) SetDevToRouterByQrCodeActivity.getPresenterForStart(activity)).startSetDevToRouterByQrCode(
                SetDevToRouterByQrCodeActivity.getWifiPwdView(activity).getText().toString());
        if (ret != null) {
            SetDevToRouterByQrCodeActivity.getQrCodeView(activity).setImageBitmap(ret);
        } else {
            activity.showToast(activity.getString(R.string.add_wifi_txt_config_fail_need_init), Toast.LENGTH_LONG);
        }
        // The QR layout is shown even when no bitmap was made, so the failure toast appears next
        // to the unchanged QR view.
        activity.findViewById(R.id.rl_show_qr_code).setVisibility(View.VISIBLE);
    }
}
