/*
 * Two-row chooser that reuses the pop_add_device layout with its labels replaced by camera type
 * strings. It reports 1 or 2 and closes. The constructor wires ll_smart and ll_ap to this listener
 * and sets a fixed width. Callers set an OnItemClick, then call showPopupWindow, which opens the
 * window or closes it if it is already open.
 */
package com.sylator.xhouse.iot.popwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PopChooseCarmeBrand extends PopupWindow implements OnClickListener {

    private VoideModePopWindow mSpinerPopWindow;
    String token;
    Long userId;
    String TAG="PopAddDevice";
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            super.handleMessage(msg);
        }
    };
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
    private SharedPreferences sp;
    int type;
    /**
     * Takes only the activity. The layout must contain ll_smart, ll_ap, text1 and text2, since all
     * four are dereferenced without checks.
     */
    public PopChooseCarmeBrand(Activity context) {
        this.mContext = context;
        this.context = context;
        this.windowManager = context.getWindowManager();
        this.sp=context.getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        this.type=type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_add_device, null);

        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);
        TextView text1=contentView.findViewById(R.id.text1);
        TextView text2=contentView.findViewById(R.id.text2);
        // Replaces the two labels from the shared layout with the camera_type_jw and
        // camera_type_xm strings from resources.
        text1.setText(mContext.getResources().getString(R.string.camera_type_jw));
        text2.setText(mContext.getResources().getString(R.string.camera_type_xm));
        this.setContentView(contentView);
        // Fixed 500 px width; height wraps the content.
        int width = 500;
        this.setWidth(width);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        this.update();

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00);
        // The background, with outside-touchable and focusable, lets an outside touch or the back
        // key close the popup.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Placed 30 px from the right edge and 250 px from the top of the parent's window.
            this.showAtLocation(parent,  Gravity.RIGHT| Gravity.TOP, 30, 250);
        } else {
            this.dismiss();
        }
    }

    public void setonItemClick(OnItemClick o){
        this.onclick=o;
    }

    /**
     * Receives 1 for ll_smart and 2 for ll_ap.
     */
    public interface OnItemClick {
        public void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v)
    {
        // Each row reports its code and then dismisses; onclick is called without a null check, so
        // setonItemClick must come first.
        switch (v.getId())
        {
            case R.id.ll_ap:
                onclick.SetOnitemClick(2);
                dismiss();
                break;
            case R.id.ll_smart:
                onclick.SetOnitemClick(1);
                dismiss();
                break;
            default:
                break;
        }
    }
}
