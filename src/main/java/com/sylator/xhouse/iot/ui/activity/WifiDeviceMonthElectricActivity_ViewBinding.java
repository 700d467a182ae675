/*
 * Wires two TextViews and a LineChartNew into WifiDeviceMonthElectricActivity with no listeners.
 * unbind nulls the three fields and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.lines.LineChartNew;

/**
 * 月度电量统计
 *
 */
public class WifiDeviceMonthElectricActivity_ViewBinding implements Unbinder {
    private WifiDeviceMonthElectricActivity target;

    public WifiDeviceMonthElectricActivity_ViewBinding(WifiDeviceMonthElectricActivity target) {
        // Uses the decor view as the root, so this must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WifiDeviceMonthElectricActivity_ViewBinding(WifiDeviceMonthElectricActivity target, View source) {
        this.target = target;

        target.tvMonthQuantity = Utils.findRequiredViewAsType(source, R.id.tv_month_quantity, "field 'tvMonthQuantity'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // The cast check requires the view with id line_chart to be a LineChartNew or a subclass;
        // otherwise an IllegalStateException names lineChart.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartNew.class);
    }

    @Override
    public void unbind() {
        WifiDeviceMonthElectricActivity target = this.target;
        // A second call throws here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthQuantity = null;
        target.tvMonth = null;
        target.lineChart = null;
    }
}
