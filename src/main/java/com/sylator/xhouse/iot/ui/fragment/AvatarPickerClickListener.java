/*
 * Handles a tap by showing a full-width popup at the bottom of the screen with camera, photo and
 * cancel buttons, and dims the fragment's activity window to half opacity while it is shown. The
 * dismissal and each button are wired to separate listener objects that receive the same fragment
 * and the same popup, or window attributes, so they all act on this one popup instance.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class AvatarPickerClickListener implements View.OnClickListener{

    final MyCenterFragment myCenterFragment;

    public AvatarPickerClickListener(MyCenterFragment myCenterFragment){
        this.myCenterFragment = myCenterFragment;
    }

    @Override
    public void onClick(View view) {
        // Runs on every tap, before the popup is built.
        MyCenterFragment.selectCameraType(myCenterFragment);
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(myCenterFragment.mActivity);
        // Inflated with a null parent, so the layout root's own size parameters are not applied
        // and the PopupWindow's width and height decide the size.
        View popupView = inflater.inflate(R.layout.layout_pop_photo,null);

        TextView btnCamera = (TextView) popupView.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) popupView.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) popupView.findViewById(R.id.btn_cancel);

        // MATCH_PARENT width with WRAP_CONTENT height makes the popup span the screen and take
        // only the height of its content.
        PopupWindow mPopWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopWindow.setBackgroundDrawable(myCenterFragment.getResources().getDrawable(android.R.color.transparent));
        //设置点击窗口外边窗口消失
        mPopWindow.setOutsideTouchable(true);

        // Only serves as the anchor view for showAtLocation, where bottom gravity with zero
        // offsets places the popup flush at the screen bottom.
        View parentView = LayoutInflater.from(myCenterFragment.mActivity).inflate(R.layout.activity_main, null);
        mPopWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // The activity's window attributes object is changed in place, so alpha 0.5 dims the whole
        // window behind the popup.
        WindowManager.LayoutParams params = myCenterFragment.mActivity.getWindow().getAttributes();
        params.alpha = 0.5f;
        myCenterFragment.mActivity.getWindow().setAttributes(params);


        // Receives the very params instance set to 0.5 above.
        mPopWindow.setOnDismissListener(new DismissRestoreAlphaListener(myCenterFragment,params));

        // Every button listener gets the popup itself, so it can act on this same window.
        btnCamera.setOnClickListener(new CameraPermissionClickListener(myCenterFragment,mPopWindow));

        btnPhoto.setOnClickListener(new PopupLogoutClickListener(myCenterFragment,mPopWindow));

        btnCancel.setOnClickListener(new PopupDismissClickListener(myCenterFragment,mPopWindow));
    }
}
