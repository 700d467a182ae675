/*
 * Two-option chooser that marks the tapped row with a check image and reports the choice, staying
 * open between taps. The constructor inflates pop_choose_card_type, wires ll_smart and ll_ap to
 * this listener, looks up both check images and hides them, so nothing appears selected until the
 * first tap. Callers set an OnItemClick, then use showPopupWindow to open the window or close it
 * if it is already open.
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

public class PopChooseBleCard extends PopupWindow implements OnClickListener {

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
    ImageView img_ap;
    public PopChooseBleCard(Activity context) {
        this.mContext = context;
        this.context = context;
        this.windowManager = context.getWindowManager();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_choose_card_type, null);
        contentView.findViewById(R.id.ll_smart).setOnClickListener(this);
        contentView.findViewById(R.id.ll_ap).setOnClickListener(this);
        img_smart=contentView.findViewById(R.id.img_smart);
        img_ap=contentView.findViewById(R.id.img_ap);
        this.setContentView(contentView);
        // Fixed width of 450 px regardless of screen size; height wraps the content.
        int width = 450;
        this.setWidth(width);
        this.setHeight(LayoutParams.WRAP_CONTENT);

        this.update();

        // Both marks start hidden, so the popup opens with no row selected.
        img_ap.setVisibility(View.GONE);
        img_smart.setVisibility(View.GONE);

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00);
        // The background, with outside-touchable and focusable, makes an outside touch or the back
        // key the way this popup closes, since a row tap does not dismiss it.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // Placed 30 px from the right and 360 px from the top of the parent's window.
            this.showAtLocation(parent,  Gravity.RIGHT| Gravity.TOP, 30, 360);
        } else {
            this.dismiss();
        }
    }

    public void setonItemClick(OnItemClick o){
        this.onclick=o;
    }

    /**
     * Receives 0 for ll_smart and 1 for ll_ap.
     */
    public interface OnItemClick {
        public void SetOnitemClick(int position);
    }
    @Override
    public void onClick(View v)
    {
        // Shows the tapped row's mark, hides the other, and reports the code without dismissing,
        // so repeated taps can switch the choice while the popup stays open. onclick must be set
        // first.
        switch (v.getId())
        {
            case R.id.ll_ap:
                img_ap.setVisibility(View.VISIBLE);
                img_smart.setVisibility(View.GONE);
                onclick.SetOnitemClick(1);
                break;
            case R.id.ll_smart:
                img_smart.setVisibility(View.VISIBLE);
                img_ap.setVisibility(View.GONE);
                onclick.SetOnitemClick(0);
                break;
            default:
                break;
        }
    }
}
