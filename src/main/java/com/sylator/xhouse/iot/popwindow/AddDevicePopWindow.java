/*
 * Builds a two-row menu from pop_add_device and reports which row is tapped to the listener given
 * by setOnItemClick, then closes itself. The constructor inflates the layout and routes both rows
 * to onClick. It sizes the window to a share of the screen width and makes it focusable and
 * closable by outside touches. Showing the window is left to the caller.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.ui.fragment.AddDeviceItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AddDevicePopWindow extends PopupWindow implements View.OnClickListener{

      Activity context;
     String TAG = "PopAddDevice";
   
    
    private SharedPreferences sp;
    int type;
    private View contentView;
    /**
     * Null until setOnItemClick runs; onClick calls it with no null check, so it must be set
     * before the window is shown.
     */
    PopAddDevice.OnItemClick onclick;
    private VoideModePopWindow mSpinerPopWindow;
    private Handler mHandler = new AddDeviceHandler(AddDevicePopWindow.this);

    private Gson mGson;
    private Context mContext;
    private WindowManager windowManager;
    String token;
    Long userId;
    public void setOnItemClick(AddDeviceItemClickListener onItemClick) {
        onclick=onItemClick;
    }
    public AddDevicePopWindow(FragmentActivity context, int type) {

        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        this.mContext = context;
        this.context = context;
        windowManager = context.getWindowManager();
        sp=context.getSharedPreferences("xhouseiot", android.content.Context.MODE_PRIVATE);
        this.type = type;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.pop_add_device, null);


        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);

        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth((int) (context.getResources().getDisplayMetrics().widthPixels /2.5));
        // 设置弹出窗体的高
        this.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width above is the screen width divided by 2.5, for example 1440 / 2.5 = 576 px.
        // update() applies it together with the wrap-content height.
        this.update();
        //点击外部popueWindow消失
        this.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Focusable, so the back key goes to this window and closes it.
        this.setFocusable(true);
    }

    @Override
    public void onClick(View view) {
        // ll_smart reports 1 and ll_ap reports 2; no row reports 0 here. The window closes after
        // each report, and other ids are ignored.
        int id = view.getId();
        if (id == R.id.ll_smart) {
            onclick.SetOnitemClick(1);
            dismiss();

        } else if (id == R.id.ll_ap) {
            onclick.SetOnitemClick(2);
            dismiss();

        }
    }
}
