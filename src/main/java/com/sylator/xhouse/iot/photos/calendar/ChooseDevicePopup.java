/*
 * Builds a full-width popup that lists device entries in a vertical RecyclerView. The constructor
 * does all the setup. It inflates the layout and configures the popup window. It dims the host
 * activity to alpha 0.4 and registers DeviceDismissListener to undo that on close. It then binds a
 * DeviceListAdapter over the given list and sets DeviceItemClickListener as the item handler. A
 * caller supplies the selection callback through setOnclick.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.DeviceListAdapter;
import com.sylator.xhouse.iot.photos.DeviceSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ChooseDevicePopup extends PopupWindow implements View.OnClickListener {
    DeviceListAdapter adapter;
    ChooseDevicePopup device;
    PopChoseDevice.OnItemClick onclick;
    RecyclerView rv_device;
    List<String> mlist = new ArrayList();
    private View contentView = null;
    private WindowManager windowManager = null;
    private Context mContext = null;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }

    /**
     * The value is stored in onclick, which is declared as PopChoseDevice.OnItemClick, so
     * DeviceSelectListener must extend or implement that type for this assignment to compile.
     */
    public final void setOnclick(DeviceSelectListener deviceSelectListener) {
        this.onclick = deviceSelectListener;
    }

    public ChooseDevicePopup(Activity activity, List list) {
        this.mContext = activity;
        this.windowManager = activity.getWindowManager();
        this.mlist = list;
        new Date();
        new SimpleDateFormat("yyyy-M-d");
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.pop_choose_device, null);
        this.contentView = inflate;
        this.rv_device = (RecyclerView) inflate.findViewById(R.id.rv_device);
        setContentView(this.contentView);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the popup spans the screen width and is as
        // tall as the inflated list.
        setWidth(-1);
        setHeight(-2);
        update();
        ColorDrawable colorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(new ColorDrawable(0));
        // With a background drawable set, outside touches dismiss the popup, and focusability lets
        // the back key do the same; either way DeviceDismissListener runs.
        setOutsideTouchable(true);
        setFocusable(true);
        // Dim the window behind the popup
        com.xiaomi.mipush.sdk.WindowAndLocaleSteps.setWindowAlpha(activity, 0.4f);
        // Dimming is applied here in the constructor rather than when the popup is shown, and this
        // listener restores alpha 1.0 only once the popup is dismissed.
        setOnDismissListener(new DeviceDismissListener(this, activity));
        setBackgroundDrawable(colorDrawable);
        // Orientation 1 is RecyclerView.VERTICAL; the false flag keeps the items in normal,
        // unreversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
        this.rv_device.setLayoutManager(linearLayoutManager);
        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(R.layout.item_pop_device, activity, this.mlist);
        this.adapter = deviceListAdapter;
        this.rv_device.setAdapter(deviceListAdapter);
        this.adapter.setOnItemClick(new DeviceItemClickListener(this));
    }
}
