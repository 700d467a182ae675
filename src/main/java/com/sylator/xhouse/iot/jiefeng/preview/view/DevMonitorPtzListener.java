/*
 * Forwards direction events from the PtzView to the presenter's devicePTZControl, aimed at the
 * play window selected in playWndLayout, with the direction and isStop passed through unchanged.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.xm.ui.widget.ptzview.PtzView;

public final class DevMonitorPtzListener implements PtzView.OnPtzViewListener {
    final DevMonitorActivity activity;

    public DevMonitorPtzListener(DevMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPtzDirection(int direction, boolean isStop) {
        // Logs the direction before the control call.
        CameraLogUtils.logIntAndString(direction, "", "direction");
        ((DevMonitorPresenter) DevMonitorActivity.monitorPresenter(activity)).devicePTZControl(activity.playWndLayout.getSelectedId(), direction, isStop);
    }
}
