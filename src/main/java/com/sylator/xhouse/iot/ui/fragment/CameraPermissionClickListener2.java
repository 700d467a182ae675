/*
 * Handles the camera item of a photo-source popup. It launches the camera on the host fragment, or
 * asks the fragment to show its permission reminder when no camera-permission value has been
 * stored, and then closes the popup in both cases.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

import util.PrefsUtils;

/**
 * 相机权限点击监听器
 * 处理相机权限的检查和请求
 */
public final class CameraPermissionClickListener2
implements View.OnClickListener {
    //HomeDeviceFragment的引用，用于访问权限检查方法
    final HomeDeviceFragment homeFragment;
    //PopupWindow的引用，用于关闭弹窗
    final PopupWindow popupWindow;



    /**
     * 构造函数
     * @param homeFragment 主Fragment引用
     * @param popupWindow 弹窗引用
     */
    public CameraPermissionClickListener2(HomeDeviceFragment homeFragment, PopupWindow popupWindow) {
        this.homeFragment = homeFragment;
        this.popupWindow = popupWindow;
    }

    /**
     * 拍照按钮点击事件处理方法
     * @param v 点击的视图
     */
    public final void onClick(View v) {
        // 检查相机权限
        Integer cameraPermission = (Integer)PrefsUtils.getPreference(this.homeFragment.getActivity(), -1, "permission_camera");
        // -1 is the default passed to getPreference, so it means "permission_camera" was never
        // written; any stored value, whatever it is, goes straight to the camera.
        if (cameraPermission == -1) {
            // 请求相机权限
            this.homeFragment.showPermissionRemindDialog(2);
        } else {
            // 启动相机
            HomeDeviceFragment.launchCamera(this.homeFragment);
        }
        // 关闭弹窗
        this.popupWindow.dismiss();
    }
}
