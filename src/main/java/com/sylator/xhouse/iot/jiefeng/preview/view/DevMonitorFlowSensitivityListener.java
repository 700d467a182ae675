/*
 * Applies a sensitivity choice from the popup menu to the activity's DetectTrackBean and saves the
 * detect-track config. The popup is dismissed on every click; an id outside 1 to 3 changes and
 * saves nothing.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import com.sylator.xhouse.iot.camera.VoideModePopWindow;

public final class DevMonitorFlowSensitivityListener implements VoideModePopWindow.OnitemClick {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowSensitivityListener(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    // menu items 1..3 map to sensitivity 0..2
    @Override
    public final void onitemClick(int id) {
        DevMonitorFlowActivity.getSpinerPopWindow(activity).dismiss();
        // e.g. id 2 stores sensitivity 1, which the detect listener later shows with the middle
        // label.
        if (id == 1) {
            activity.detectTrackBean.setSensitivity(0);
            activity.saveDetectTrackConfig();
        } else if (id == 2) {
            activity.detectTrackBean.setSensitivity(1);
            activity.saveDetectTrackConfig();
        } else if (id == 3) {
            activity.detectTrackBean.setSensitivity(2);
            activity.saveDetectTrackConfig();
        }
    }
}
