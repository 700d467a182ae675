/*
 * Shows the set-failed string resource as a long toast when a device-manager call fails; success
 * does nothing.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.manager.device.DeviceManager;

public final class PasswordSetToastListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public PasswordSetToastListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        // The toast takes the view's context, so a view must be attached when the failure arrives.
        Toast.makeText(DevMonitorPresenter.getView(this.presenter).getContext(), DevMonitorPresenter.getView(this.presenter).getContext().getString(R.string.nbdevice_set_psw_txt_set_fail), Toast.LENGTH_LONG).show();
    }

}
