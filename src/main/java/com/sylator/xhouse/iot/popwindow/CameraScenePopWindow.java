/*
 * Shows a small popup with low, middle and high rows; a tap reports 1, 2 or 3 to the registered
 * listener and closes the popup. The constructor inflates the layout, wires each row to this click
 * handler, sizes the window and gives it a transparent background so taps outside can dismiss it.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.SensitivityPickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class CameraScenePopWindow extends PopupWindow implements View.OnClickListener {

    PopCameraSenceDevice.OnItemClick onclick;
    private View contentView;
    private WindowManager windowManager;
    private Gson mGson;
    String token;
    Long userId;
    private Context mContext;
    String TAG = "PopAddDevice";
    Activity context;
    int type;
    private SharedPreferences sp;

    private VoideModePopWindow mSpinerPopWindow;

    private Handler mHandler = new PopWindowHandler(this);


    public CameraScenePopWindow(Activity mContext) {
        GsonBuilder b = new GsonBuilder();
        b.enableComplexMapKeySerialization();
        b.disableHtmlEscaping();
        b.disableInnerClassSerialization();
        b.serializeNulls();
        mGson=b.create();
        this.mContext = mContext;
        this.context = mContext;
        windowManager = mContext.getWindowManager();
        sp = mContext.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        type=0;
        contentView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_camera_secne, null);
        View ll_low = contentView.findViewById(R.id.ll_low);
        View ll_middle = contentView.findViewById(R.id.ll_middle);
        View ll_high = contentView.findViewById(R.id.ll_high);
        ll_low.setOnClickListener(this);
        ll_middle.setOnClickListener(this);
        ll_high.setOnClickListener(this);
        setContentView(contentView);
        // 设置宽度
        DisplayMetrics dm1 = mContext.getResources().getDisplayMetrics();
        // Width is the screen width divided by 2.5 and truncated, so a 1080 px wide screen gives a
        // 432 px popup.
        setWidth( (int)(dm1.widthPixels/(2.5)));
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
// 更新popWindow的状态
        update();
        // A fully transparent drawable (colour 0) gives the popup a background, which together
        // with outside-touchable and focusable lets a tap outside the window close it.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);
    }



    /**
     * Must be called before any row can be tapped, because onClick calls the listener without a
     * null check.
     */
    public void setOnItemClickListener(SensitivityPickListener onclick){
        this.onclick=onclick;
    }

    /**
     * Reports the level before dismissing: low gives 1, middle 2 and high 3, and clicks from any
     * other view are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id== R.id.ll_low){
            onclick.SetOnitemClick(1);
            dismiss();

        }else if (id== R.id.ll_middle){
            onclick.SetOnitemClick(2);
            dismiss();
        }else if (id== R.id.ll_high){
            onclick.SetOnitemClick(3);
            dismiss();
        }
    }
}
