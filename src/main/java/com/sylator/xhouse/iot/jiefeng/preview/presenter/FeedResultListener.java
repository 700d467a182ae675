/*
 * Passes a device feed command's result from DeviceManager to the view held by
 * DevMonitorPresenter. On success the view gets the payload when it is a byte array, and null
 * otherwise. On failure it gets a message built from the error code. Each callback checks first
 * that a view is attached, and does nothing if none is.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.sylator.xhouse.iot.R;
import com.manager.account.code.AccountCode;
import com.manager.device.DeviceManager;
import com.xm.base.code.ErrorCodeManager;

public final class FeedResultListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public FeedResultListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // getView is called again for each use rather than cached, so every call reads whatever
        // view the presenter holds at that moment.
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            // A payload that is not a byte[], including null, is reported to the view as null
            // data, still with success true.
            if (arg2 instanceof byte[]) {
                DevMonitorPresenter.getView(this.presenter).onFeedResult(true,(byte[])arg2,"");
            } else {
                DevMonitorPresenter.getView(this.presenter).onFeedResult(true,null,"");
            }
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        if (DevMonitorPresenter.getView(this.presenter) != null) {
            // The error id (arg3) goes to parseErrorCode, not msgId (arg1). The set-password
            // failure string and AccountCode go with it.
            DevMonitorPresenter.getView(this.presenter).onFeedResult(false,null, ErrorCodeManager.parseErrorCode(arg3, DevMonitorPresenter.getView(this.presenter).getContext().getString(R.string.nbdevice_set_psw_txt_set_fail), AccountCode.class));
        }
    }

}
