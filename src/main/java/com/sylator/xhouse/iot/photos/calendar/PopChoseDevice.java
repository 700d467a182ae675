/*
 * Shows a bottom popup with a vertical RecyclerView list of the given strings and forwards the
 * position of a tapped row to the host's OnItemClick listener. The constructor inflates the
 * layout, dims the host window until dismissal and wires a PopChooseDeviceAdapter, whose row
 * callback calls this class's listener; showPopupWindow toggles the popup on and off.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.PopChooseDeviceAdapter;
import com.sylator.xhouse.iot.photos.WidgetUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopChoseDevice extends PopupWindow implements View.OnClickListener {
    OnItemClick onclick;
    List<String> mlist = new ArrayList<>();
    PopChoseDevice device;
    PopChooseDeviceAdapter adapter;
    RecyclerView rv_device;

    private Context mContext;
    private WindowManager windowManager;
    private View contentView;

    //构造函数，参数为上下文和设备列表
    public PopChoseDevice(Activity context, List<String> mlist) {
        this.mContext = context;
        windowManager = (WindowManager) context.getWindowManager();
        this.mlist = mlist;
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");


        LayoutInflater miflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = miflater.inflate(R.layout.pop_choose_device, null);
        rv_device = (RecyclerView) contentView.findViewById(R.id.rv_device);


        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A non-null transparent background lets outside touches and the back key dismiss the
        // focusable popup.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Dimming starts when the popup is constructed; the dismiss listener sets alpha back to 1.
        WidgetUtils.windowAlpha(context, 0.4f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WidgetUtils.windowAlpha(context, 1f);
            }
        });
        this.setBackgroundDrawable(dw);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_device.setLayoutManager(layoutManager);
        // The adapter receives the same list passed to the constructor, so the positions it
        // reports index into mlist.
        adapter = new PopChooseDeviceAdapter(context, R.layout.item_pop_device, mlist);

        rv_device.setAdapter(adapter);

        adapter.setonItemClick(new PopChooseDeviceAdapter.OnItemClick() {
            @Override
            public void SetOnitemClick(int position) {
                // Forwards the row position unchanged; setonItemClick must be called before a row
                // is tapped, as onclick is called directly.
                onclick.SetOnitemClick(position);
            }
        });


    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Toggles visibility, showing at the bottom centre of v's window.
     */
    public void showPopupWindow(View v) {
        if (!this.isShowing()) {
            this.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }

    }

    public interface OnItemClick {
        void SetOnitemClick(int position);

    }

    public void setonItemClick(OnItemClick onclick) {
        this.onclick = onclick;
    }
}
