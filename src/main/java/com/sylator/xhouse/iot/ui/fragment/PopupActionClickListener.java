package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗动作点击监听器
 * 处理相册选择按钮的点击事件
 */
public final class PopupActionClickListener
implements View.OnClickListener {
    //HomeDeviceFragment的引用，用于访问图片选择方法
    final HomeDeviceFragment homeFragment;
    //PopupWindow的引用，用于关闭弹窗
    final PopupWindow popupWindow;

    /**
     * 构造函数
     * @param homeFragment 主Fragment引用
     * @param popupWindow 弹窗引用
     */
    public PopupActionClickListener(HomeDeviceFragment homeFragment, PopupWindow popupWindow) {
        // onClick launches the image picker first, then always dismisses this popup.
        this.homeFragment = homeFragment;
        this.popupWindow = popupWindow;
    }

    /**
     * 相册按钮点击事件处理方法
     * @param v 点击的视图
     */
    public final void onClick(View v) {
        // 启动图片选择器
        HomeDeviceFragment.launchImagePicker(this.homeFragment);
        // 关闭弹窗
        this.popupWindow.dismiss();
    }
}
