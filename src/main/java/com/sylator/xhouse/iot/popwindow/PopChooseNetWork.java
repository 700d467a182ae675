/*
 * A popup offering three network setup modes: it marks the current mode with an image and reports
 * each pick through a callback. The constructor inflates the layout, wires all three rows to
 * onClick and marks the mode passed in. showPopupWindow opens or closes it, and onClick updates
 * the mark and type before calling the listener. setonItemClick must be called before any row is
 * tapped.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PopChooseNetWork extends PopupWindow implements OnClickListener {

    private VoideModePopWindow mSpinerPopWindow;
    /**
     * context.
     */
    private Context mContext;
    /**
     * 自定义GsoN.
     */
    private Gson mGson = new GsonBuilder()
            .enableComplexMapKeySerialization().disableHtmlEscaping()
            .disableInnerClassSerialization().serializeNulls().create();
    OnItemClick onclick;
    Activity context;
    private WindowManager windowManager;
    private View contentView;
    ImageView img_smart;
    ImageView img_ap,img_ble_mode;
    // 0.smart 1.ap 2.ble_mode
    int type;
    /**
     * Any type other than 0 or 1 takes the last branch, so type 5 marks the ble_mode row.
     */
    public PopChooseNetWork(Activity context,int type) {
        this.mContext = context;
        this.context = context;
        this.windowManager = context.getWindowManager();
        this.type=type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_choose_network_type, null);
        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ble_mode).setOnClickListener(this);
        img_smart=contentView.findViewById(R.id.img_smart);
        img_ap=contentView.findViewById(R.id.img_ap);
        img_ble_mode=contentView.findViewById(R.id.img_ble_mode);
        this.setContentView(contentView);
        // setWidth takes pixels, so the popup is 500 px wide on every screen density, while the
        // height follows the content.
        int width = 500;
        this.setWidth(width);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        this.update();
        if (type==0)
        {
            img_smart.setVisibility(View.VISIBLE);
            img_ap.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
        }else if (type==1)
        {
            img_ap.setVisibility(View.VISIBLE);
            img_smart.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.GONE);
        }else {
            img_ap.setVisibility(View.GONE);
            img_smart.setVisibility(View.GONE);
            img_ble_mode.setVisibility(View.VISIBLE);
        }




        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00);
        // On older Android releases a PopupWindow closes on an outside touch only if it has a
        // background. The transparent drawable allows this without changing the look.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    /**
     * A second call while showing dismisses the popup, so one button can toggle it. It is placed
     * at the window's top right, 30 px in from the right and 250 px down.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent,  Gravity.RIGHT| Gravity.TOP, 30, 250);
        } else {
            this.dismiss();
        }
    }

    public void setonItemClick(OnItemClick o){
        this.onclick=o;
    }

    /**
     * position is 0, 1 or 2, the same codes as type.
     */
    public interface OnItemClick {
        public void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v)
    {
        // Each branch shows only the tapped row's image and stores its code before calling
        // onclick, which throws NullPointerException if setonItemClick was never called. The popup
        // stays open after a pick.
        switch (v.getId())
        {
            case R.id.ll_ap:
                type=1;
                img_ap.setVisibility(View.VISIBLE);
                img_smart.setVisibility(View.GONE);
                img_ble_mode.setVisibility(View.GONE);
                onclick.SetOnitemClick(1);
                break;
            case R.id.ll_smart:
                type=0;
                img_smart.setVisibility(View.VISIBLE);
                img_ap.setVisibility(View.GONE);
                img_ble_mode.setVisibility(View.GONE);
                onclick.SetOnitemClick(0);
                break;
            case R.id.ll_ble_mode:
                type=2;
                img_ble_mode.setVisibility(View.VISIBLE);
                img_ap.setVisibility(View.GONE);
                img_smart.setVisibility(View.GONE);
                onclick.SetOnitemClick(2);
                break;
            default:
                break;
        }
    }
}
