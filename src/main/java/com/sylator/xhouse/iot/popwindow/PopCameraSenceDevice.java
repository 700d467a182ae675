/*
 * Popup menu with three rows (low, middle, high) that reports the chosen level as 1, 2 or 3 and
 * then closes. The constructor inflates pop_camera_secne, wires all three rows to this click
 * listener, sizes the window from the screen width, and makes it focusable and closable by an
 * outside touch. The caller sets an OnItemClick with setonItemClick first, then calls
 * showPopupWindow, which opens the window or closes it if it is already open.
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

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.VoideModePopWindow;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PopCameraSenceDevice extends PopupWindow implements OnClickListener {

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
     * Keeps type and the activity, and opens the xhouseiot private preferences. The layout must
     * provide ll_low, ll_middle and ll_high, since each is dereferenced directly.
     */
    public PopCameraSenceDevice(Activity context, int type, Long userId, String token) {
        this.mContext = context;
        this.context = context;
        this.windowManager = context.getWindowManager();
        this.sp=context.getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        this.type=type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_camera_secne, null);

        contentView.findViewById(R.id.ll_low).setOnClickListener(this);
        contentView.findViewById(R.id.ll_middle).setOnClickListener(this);
        contentView.findViewById(R.id.ll_high).setOnClickListener(this);
        this.setContentView(contentView);
        // Screen width divided by 2.5 and truncated; for example, 1080 gives 432 px. Height wraps
        // the three rows.
        int width = (int) (Utils.getScreenWidth(context)/2.5);

        this.setWidth(width);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        this.update();

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00);
        // The background lets the focusable, outside-touchable window close on an outside touch or
        // the back key.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Placed 30 px from the right edge and 250 px from the top of the parent's window; a
            // second call while showing closes it instead.
            this.showAtLocation(parent,  Gravity.RIGHT| Gravity.TOP, 30, 250);
        } else {
            this.dismiss();
        }
    }

    public void setonItemClick(OnItemClick o){
        this.onclick=o;
    }

    /**
     * Receives 1 for low, 2 for middle, 3 for high.
     */
    public interface OnItemClick {
        public void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v)
    {
        // Every handled row reports its level and then dismisses; onclick must already be set,
        // because it is called without a null check.
        switch (v.getId())
        {
            case R.id.ll_low:
                onclick.SetOnitemClick(1);
                dismiss();
                break;
            case R.id.ll_middle:
                onclick.SetOnitemClick(2);
                dismiss();
                break;
            case R.id.ll_high:
                onclick.SetOnitemClick(3);
                dismiss();
                break;
            default:
                break;
        }
    }
}
