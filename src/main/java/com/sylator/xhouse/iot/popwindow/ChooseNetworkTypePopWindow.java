/*
 * Offers three network setup modes in a small popup and shows a marker icon only on the chosen
 * one. The constructor's type selects the initial marker: 0 and 1 map to the first two modes, and
 * any other value to BLE. A tap on a row updates type and the markers and reports the index (0, 1
 * or 2) to the listener set through setOnItemClickListener. togglePopup shows or dismisses the
 * window.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Acts as its own click listener for the three option rows.
 */
public final class ChooseNetworkTypePopWindow extends PopupWindow implements View.OnClickListener {
    private WindowManager windowManager;
    private  Context mContext;
    private View contentView;
    PopChooseNetWork.OnItemClick onclick;
    Activity context;
    private Gson mGson;
    private VoideModePopWindow mSpinerPopWindow;
    ImageView img_smart,img_ap,img_ble_mode;
    /**
     * The currently selected mode index: 0, 1 or 2 after any click.
     */
    int type;
    public ChooseNetworkTypePopWindow(Activity mContext,int type) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        this.mContext = mContext;
        this.context = mContext;
        windowManager = (WindowManager) mContext.getWindowManager();
      this.type=type;
        contentView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_choose_network_type, null);
        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ble_mode).setOnClickListener(this);
        img_smart=contentView.findViewById(R.id.img_smart);
        img_ap=contentView.findViewById(R.id.img_ap);
        img_ble_mode=contentView.findViewById(R.id.img_ble_mode);
        this.setContentView(contentView);
        // Fixed width of 500 px, with height following the content.
        this.setWidth(500);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.update();
        // Any type other than 0 or 1, including negative values, marks the BLE option.
        if (type==0){
            img_smart.setVisibility(View.VISIBLE);
            img_ap.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
        }else if (type==1){
            img_ap.setVisibility(View.VISIBLE);
            img_smart.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
        }else {
            img_ap.setVisibility(View.GONE);
            img_smart.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.VISIBLE);
        }
        // A transparent background together with outside-touchable and focusable lets a tap
        // outside dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // 点击外面消失
        this.setOutsideTouchable(true);
        this.setFocusable(true);

    }
    /**
     * onClick calls this listener without a null check, so it must be set before the user taps a
     * row.
     */
    public final void setOnItemClickListener(PopChooseNetWork.OnItemClick onclick) {
        this.onclick = onclick;
    }
    public final void togglePopup(View anchor) {
        if(!this.isShowing()) {
            //anchor是挂载点的组件
            this.showAtLocation(anchor, Gravity.TOP|Gravity.RIGHT, 30, 250);
        } else {
            this.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Each row sets type, shows only its own marker, then reports its index.
        if (v.getId()==R.id.ll_smart){
            type=0;
            img_smart.setVisibility(View.VISIBLE);
            img_ap.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
            onclick.SetOnitemClick(0);
        }else if (v.getId()==R.id.ll_ap){
            type=1;
            img_ap.setVisibility(View.VISIBLE);
            img_smart.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
            onclick.SetOnitemClick(1);
        }else if(v.getId()==R.id.ll_ble_mode){
            type=2;
            img_ble_mode.setVisibility(View.VISIBLE);
            img_ap.setVisibility(View.GONE);
            img_smart.setVisibility(View.GONE);
            onclick.SetOnitemClick(2);
        }
    }


}
