/*
 * Looks up twelve views in a CamerNetWorkSetActivity's layout by resource id and stores each in a
 * field of that activity, then clears those fields again on unbind. The binding must be built
 * after the layout is inflated, because each lookup fails at once if its id is missing or the view
 * has another type. No click listeners are attached here, so unbind only nulls fields.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CamerNetWorkSetActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is set to null on the first unbind, which is
     * what makes a second call throw.
     */
    private CamerNetWorkSetActivity target;

    public CamerNetWorkSetActivity_ViewBinding(CamerNetWorkSetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public CamerNetWorkSetActivity_ViewBinding(CamerNetWorkSetActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is not of the given class, so a layout change that drops or retypes a view
        // fails here instead of later as a null field.
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        target.tvWiredNetWork = Utils.findRequiredViewAsType(source, R.id.tv_wired_netWork, "field 'tvWiredNetWork'", TextView.class);
        target.cbWiredNetwork = Utils.findRequiredViewAsType(source, R.id.cb_wired_network, "field 'cbWiredNetwork'", CheckBox.class);
        target.llWiredNetWork = Utils.findRequiredViewAsType(source, R.id.ll_wired_netWork, "field 'llWiredNetWork'", LinearLayout.class);
        target.tvWifiNetWork = Utils.findRequiredViewAsType(source, R.id.tv_wifi_netWork, "field 'tvWifiNetWork'", TextView.class);
        target.cbWifiNewwork = Utils.findRequiredViewAsType(source, R.id.cb_wifi_newwork, "field 'cbWifiNewwork'", CheckBox.class);
        target.llWifiNetWork = Utils.findRequiredViewAsType(source, R.id.ll_wifi_netWork, "field 'llWifiNetWork'", LinearLayout.class);
        target.rvWifiList = Utils.findRequiredViewAsType(source, R.id.rv_wifi_list, "field 'rvWifiList'", RecyclerView.class);
        target.tvConnectWifi = Utils.findRequiredViewAsType(source, R.id.tv_connect_wifi, "field 'tvConnectWifi'", TextView.class);
    }

    @Override
    public void unbind() {
        CamerNetWorkSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from keeping these views reachable after unbind.
        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.tvWiredNetWork = null;
        target.cbWiredNetwork = null;
        target.llWiredNetWork = null;
        target.tvWifiNetWork = null;
        target.cbWifiNewwork = null;
        target.llWifiNetWork = null;
        target.rvWifiList = null;
        target.tvConnectWifi = null;
    }
}
