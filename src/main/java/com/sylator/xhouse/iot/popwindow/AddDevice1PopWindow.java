/*
 * Builds a small menu of up to three rows whose labels depend on a type code, and reports the
 * tapped row to a listener as 0, 1 or 2 before closing itself. The constructor inflates
 * pop_add_device1, routes every row to this window's onClick, sizes the window and fills the
 * labels. Showing the window is left to the caller, and setOnItemClick must supply the listener
 * before the first tap.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.ui.activity.BleCamreaRecognizeItemClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AddDevice1PopWindow extends PopupWindow implements View.OnClickListener{

      Activity context;
     String TAG = "PopAddDevice";
   
    
    private SharedPreferences sp;
    int type;
    private View contentView;
    LinearLayout ll_ble_mode;
    /**
     * Receives row taps; it stays null until setOnItemClick is called, and onClick uses it without
     * a null check.
     */
    PopBlecameraRec$OnItemClick onclick;
    private VoideModePopWindow mSpinerPopWindow;
    private Handler mHandler = new AddDevice1Handler(AddDevice1PopWindow.this);

    private Gson mGson;
    private Context mContext;
    private WindowManager windowManager;
    TextView text1;
    TextView text2;
    TextView text3;
    String token;
    Long userId;
    /**
     * Call this before the window is shown, because every row tap calls this listener directly.
     */
    public void setOnItemClick(BleCamreaRecognizeItemClickListener onItemClick) {
        onclick=onItemClick;
    }
    /**
     * Inflates and wires the menu without showing it; the caller decides where to display it.
     */
    public AddDevice1PopWindow(Activity context, int type) {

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
                R.layout.pop_add_device1, null);


        // All three rows go to this class's onClick, which tells them apart by view id.
        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);
        text1 = contentView.findViewById(R.id.text1);
        text2 = contentView.findViewById(R.id.text2);
        text3 = contentView.findViewById(R.id.text3);
        ll_ble_mode=(LinearLayout)contentView.findViewById(R.id.ll_ble_mode);
        ll_ble_mode.setOnClickListener(this);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth((int) (context.getResources().getDisplayMetrics().widthPixels /2.5));
        // 设置弹出窗体的高
        this.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width set above is the screen width divided by 2.5, for example 1080 / 2.5 = 432 px
        // after the int cast. update() applies that width and the wrap-content height.
        this.update();
        //点击外部popueWindow消失
        this.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A focusable window takes key input, so the back key closes it instead of reaching the
        // activity.
        this.setFocusable(true);

        // type 1 gives low, middle and high labels. type 2 gives two direction labels. type 3
        // gives low and high. Any other value leaves the layout's own text.
        if(type==1){
            text1.setText(context.getResources().getString(R.string.camera_alarm_sensitivity_low));
            text2.setText( context.getResources().getString(R.string.camera_alarm_sensitivity_middle));
            text3.setText(context.getResources().getString(R.string.camera_alarm_sensitivity_high));
            // Only type 1 makes the BLE-mode row visible here; for other types the row keeps
            // whatever visibility the layout gives it.
            ll_ble_mode.setVisibility(View.VISIBLE);
        }else if(type==2){
            text1.setText( context.getResources().getString(R.string.blecamera_recog_captue_direction1));
            text2.setText(context.getResources().getString(R.string.blecamera_recog_captue_direction2));
        }else if(type==3){
            text1.setText(context.getResources().getString(R.string.camera_alarm_sensitivity_low));
            text2.setText(context.getResources().getString(R.string.camera_alarm_sensitivity_high));
        }
    }

    @Override
    public void onClick(View view) {
        // Rows map to indexes: ll_ap gives 0, ll_smart gives 1 and ll_ble_mode gives 2. Each tap
        // is reported before dismiss() closes the window, and other ids do nothing.
        int id = view.getId();
        if (id == R.id.ll_ap) {
            onclick.SetOnitemClick(0);
            dismiss();

        } else if (id == R.id.ll_smart) {
            onclick.SetOnitemClick(1);
            dismiss();

        }else if (id == R.id.ll_ble_mode){
            onclick.SetOnitemClick(2);
            dismiss();
        }
    }
}
