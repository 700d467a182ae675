/*
 * Opens a bottom photo-choice popup when its view is tapped. It sets the fragment's type to 1 and
 * inflates a layout with camera, photo and cancel buttons. It then shows the popup full width at
 * the bottom, dims the activity window to alpha 0.5, and gives each button and the dismiss event
 * its own listener.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

// 照片选择弹窗 - 点击监听器
public final class PhotoPopupClickListener implements View.OnClickListener {
    final HomeDeviceFragment homeFragment;

    public PhotoPopupClickListener(HomeDeviceFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment state is set before the popup is shown, so any code that reads type sees 1 from
        // this tap onward.
        homeFragment.type = 1;
        // 加载弹窗布局
        View contentView = LayoutInflater.from(homeFragment.mActivity)
                .inflate(R.layout.layout_pop_photo, null);
        TextView btn1 = contentView.findViewById(R.id.btn_camera);
        TextView btn2 = contentView.findViewById(R.id.btn_photo);
        TextView btn3 = contentView.findViewById(R.id.btn_cancel);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(homeFragment.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(
                LayoutInflater.from(homeFragment.mActivity)
                        .inflate(R.layout.activity_main, null),
                Gravity.BOTTOM, 0, 0
        );
        // 设置弹窗阴影效果
        final WindowManager.LayoutParams lp = homeFragment.mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        homeFragment.mActivity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupDismissListener(this.homeFragment, lp));

        // Each button listener receives both the fragment and this popup instance.
        btn1.setOnClickListener(new CameraPermissionClickListener2(this.homeFragment, popupWindow));
        btn2.setOnClickListener(new PopupActionClickListener(this.homeFragment, popupWindow));
        btn3.setOnClickListener(new PopupDismissListener2(this.homeFragment, popupWindow));
    }
}
