/*
 * Shows a small popup offering two card-type options and reports the tapped one, 0 or 1, to a
 * listener. Tapping an option shows only that option's check mark.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public final class ChooseCardTypePopWindow extends PopupWindow implements View.OnClickListener {
    private WindowManager windowManager;
    private  Context mContext;
    private View contentView;
    PopChooseBleCard.OnItemClick onclick;
    Activity context;
    private Gson mGson;
    private VoideModePopWindow mSpinerPopWindow;
    ImageView img_smart,img_ap;
    /**
     * Both check marks start hidden; the transparent background, outside touch and focus settings
     * let a tap outside close the window.
     */
    public ChooseCardTypePopWindow(Activity mContext) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        this.mContext = mContext;
        this.context = mContext;
        windowManager = (WindowManager) mContext.getWindowManager();
        contentView = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_choose_card_type, null);
        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);

        img_smart=contentView.findViewById(R.id.img_smart);
        img_ap=contentView.findViewById(R.id.img_ap);
        this.setContentView(contentView);
        // Fixed width in pixels; height follows the content.
        this.setWidth(450);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.update();
        img_ap.setVisibility(View.GONE);
        img_smart.setVisibility(View.GONE);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // 点击外面消失
        this.setOutsideTouchable(true);
        this.setFocusable(true);

    }
    /**
     * Must be set before the popup is tapped, because onClick calls the listener without a null
     * check.
     */
    public final void setOnItemClickListener(PopChooseBleCard.OnItemClick onclick) {
        this.onclick = onclick;
    }

    @Override
    public final void onClick(View v) {
        // ll_smart reports 0 and ll_ap reports 1.
        if (v.getId()==R.id.ll_smart){
            img_smart.setVisibility(View.VISIBLE);
            img_ap.setVisibility(View.GONE);
            onclick.SetOnitemClick(0);

        }else if (v.getId()==R.id.ll_ap){
            img_ap.setVisibility(View.VISIBLE);
            img_smart.setVisibility(View.GONE);
            onclick.SetOnitemClick(1);

        }

    }


}
