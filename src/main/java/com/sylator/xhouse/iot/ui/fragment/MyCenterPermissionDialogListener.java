/*
 * Answers MyCenterFragment's permission reminder dialog. On OK it stores a flag in preferences,
 * then either requests the needed permission with request code 34 or, when it is already granted,
 * goes straight to the camera or the image picker; the dialog is closed afterwards. Cancel only
 * closes the dialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import app.compat.PermissionCompat;
import app.core.PermissionChecker;
import util.PrefsUtils;

/**
 * 照片拍摄权限的弹框
 */
public final class MyCenterPermissionDialogListener implements DeviceSetDialog1.DialogListener {
    final MyCenterFragment fragment;
    /**
     * Set to 2 in the only constructor; in onClick 2 selects the camera path and 3 the storage and
     * image-picker path.
     */
    final int type;

    public MyCenterPermissionDialogListener(MyCenterFragment myCenterFragment) {
        this.fragment = myCenterFragment;
        this.type = 2;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            this.fragment.mLocationremindDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            if (this.type == 2) {
                PrefsUtils.putPreference(this.fragment.getActivity(), 1, "permission_camera");
                // checkSelfPermission returns 0 when granted, so any other value means the
                // permission is requested and the camera is not opened here.
                if (PermissionChecker.checkSelfPermission(this.fragment.mActivity, "android.permission.CAMERA") != 0) {
                    PermissionCompat.requestPermissionsFiltered(this.fragment.mActivity, new String[]{"android.permission.CAMERA"}, 34);
                } else {
                    MyCenterFragment.openCamera(this.fragment);
                }
            } else if (this.type == 3) {
                PrefsUtils.putPreference(this.fragment.getActivity(), 1, "permission_photo");
                if (PermissionChecker.checkSelfPermission(this.fragment.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    PermissionCompat.requestPermissionsFiltered(this.fragment.mActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 34);
                } else {
                    MyCenterFragment.pickImage(this.fragment);
                }
            }
            this.fragment.mLocationremindDialog.dismiss();
        }
    }
}
