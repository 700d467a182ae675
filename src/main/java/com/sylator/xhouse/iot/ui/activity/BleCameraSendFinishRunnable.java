/*
 * Finishes a camera send for BleCameraSetActivity. It always clears the send state first. If
 * isSendBleCameraDate is still set, it also closes the setting and connect dialogs, calls
 * onSendFinished, shows add-device error 4 and hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import util.DeviceAddErrorDialogHelper;

public final class BleCameraSendFinishRunnable implements Runnable {
    private final BleCameraSetActivity cameraActivity;

    public BleCameraSendFinishRunnable(BleCameraSetActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public final void run() {
		BleCameraSetActivity.clearSendState(cameraActivity);
		BleCameraSetActivity activity = cameraActivity;
        // Clearing isSendBleCameraDate at the end makes any later run skip this block.
        if (activity.isSendBleCameraDate) {
			if (BleCameraSetActivity.getSetDialog(activity) != null) {
				BleCameraSetActivity.getSetDialog(cameraActivity).dismiss();
            }
			if (BleCameraSetActivity.getConnectDialog(cameraActivity) != null
					&& BleCameraSetActivity.getConnectDialog(cameraActivity).isShowing()) {
				BleCameraSetActivity.getConnectDialog(cameraActivity).dismiss();
				BleCameraSetActivity.getConnectDialog(cameraActivity).cancel();
            }

			cameraActivity.onSendFinished();
            DeviceAddErrorDialogHelper.showAddDeviceError(cameraActivity, 4);
			cameraActivity.hindProDialog();
            activity.isSendBleCameraDate = false;
        }
    }
}
