/*
 * Wires the title button, three NumberPickers, three RadioButtons and a RadioGroup into
 * WifiDeviceAddDelayActivity. Only the title button gets a click listener. The pickers and radio
 * views are each found and cast in one findRequiredViewAsType call with no listener, so the
 * activity reads or listens to them itself. unbind nulls all eight fields and detaches the one
 * listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * 添加延时
 *
 */
public class WifiDeviceAddDelayActivity_ViewBinding implements Unbinder {
    private WifiDeviceAddDelayActivity target;

    private View view7f090829;

    public WifiDeviceAddDelayActivity_ViewBinding(WifiDeviceAddDelayActivity target) {
        // The root is the window's decor view, so this must be called after setContentView, or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WifiDeviceAddDelayActivity_ViewBinding(final WifiDeviceAddDelayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        view7f090829 = view;
        // Calls the no-argument onViewClicked, so the handler is not told which view was clicked;
        // this is the only click source in this binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

        // findRequiredViewAsType does the lookup and the cast together, and throws
        // IllegalStateException naming the field if the id is missing or the class does not match.
        // Fields bound before a failure stay set.
        target.npDatetimeHour = Utils.findRequiredViewAsType(source, R.id.np_datetime_hour, "field 'npDatetimeHour'", NumberPicker.class);
        target.npDatetimeMinute = Utils.findRequiredViewAsType(source, R.id.np_datetime_minute, "field 'npDatetimeMinute'", NumberPicker.class);
        target.npDatetimeSecond = Utils.findRequiredViewAsType(source, R.id.np_datetime_second, "field 'npDatetimeSecond'", NumberPicker.class);
        target.rbLight1 = Utils.findRequiredViewAsType(source, R.id.rb_light1, "field 'rbLight1'", RadioButton.class);
        target.rbLight2 = Utils.findRequiredViewAsType(source, R.id.rb_light2, "field 'rbLight2'", RadioButton.class);
        target.rbLight3 = Utils.findRequiredViewAsType(source, R.id.rb_light3, "field 'rbLight3'", RadioButton.class);
        target.rgSelectRoute = Utils.findRequiredViewAsType(source, R.id.rg_select_route, "field 'rgSelectRoute'", RadioGroup.class);

    }

    @Override
    public void unbind() {
        WifiDeviceAddDelayActivity target = this.target;
        // A second unbind finds target null and throws before touching view7f090829, which is
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBtnRight = null;
        target.npDatetimeHour = null;
        target.npDatetimeMinute = null;
        target.npDatetimeSecond = null;
        target.rbLight1 = null;
        target.rbLight2 = null;
        target.rbLight3 = null;
        target.rgSelectRoute = null;

        view7f090829.setOnClickListener(null);
        view7f090829 = null;
    }
}
