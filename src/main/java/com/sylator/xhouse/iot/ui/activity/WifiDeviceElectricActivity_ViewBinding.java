/*
 * Wires three TextViews and a RecyclerView into WifiDeviceElectricActivity with no click
 * listeners. Because nothing needs detaching, the binding keeps no view references of its own.
 * unbind only nulls the four activity fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * 电量页面
 *
 */
public class WifiDeviceElectricActivity_ViewBinding implements Unbinder {
    private WifiDeviceElectricActivity target;

    public WifiDeviceElectricActivity_ViewBinding(WifiDeviceElectricActivity target) {
        // Uses the decor view as the root, so it requires setContentView to have already run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if its id is missing or the view is not of the
     * requested class.
     */
    public WifiDeviceElectricActivity_ViewBinding(WifiDeviceElectricActivity target, View source) {
        this.target = target;

        target.tvTodayQuantity = Utils.findRequiredViewAsType(source, R.id.tv_today_quantity, "field 'tvTodayQuantity'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
        target.recycleElectricList = Utils.findRequiredViewAsType(source, R.id.recycle_electric_list, "field 'recycleElectricList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WifiDeviceElectricActivity target = this.target;
        // target being null means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTodayQuantity = null;
        target.tvPower = null;
        target.tvTotalQuantity = null;
        target.recycleElectricList = null;
    }
}
