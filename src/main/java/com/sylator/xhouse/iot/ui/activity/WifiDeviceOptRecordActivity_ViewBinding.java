/*
 * Wires WifiDeviceOptRecordActivity's list view, an ImageButton and a LinearLayout into its
 * fields. Only the button gets a debouncing listener, which passes the clicked view to
 * onViewClicked(View). unbind nulls the three fields, removes that listener, and may run only
 * once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

/**
 * 操作记录
 *
 */
public class WifiDeviceOptRecordActivity_ViewBinding implements Unbinder {
    private WifiDeviceOptRecordActivity target;

    private View view7f0900ae;

    public WifiDeviceOptRecordActivity_ViewBinding(WifiDeviceOptRecordActivity target) {
        // Uses the decor view as the root, so it requires setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public WifiDeviceOptRecordActivity_ViewBinding(final WifiDeviceOptRecordActivity target, View source) {
        this.target = target;

        // The field named swiperefreshlayout is checked against SwipeRecyclerView, so the view
        // with that id must be of that class or a subclass.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_dev_issub_log, "field 'btnDevIssubLog' and method 'onViewClicked'");
        target.btnDevIssubLog = Utils.castView(view, R.id.btn_dev_issub_log, "field 'btnDevIssubLog'", ImageButton.class);
        view7f0900ae = view;
        // The debouncing listener ignores a repeat tap until it re-enables itself, so a quick
        // double tap on the button calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound after the button, so a missing ll_mainuser leaves swiperefreshlayout and the
        // button listener already set when the exception is thrown.
        target.llMainuser = Utils.findRequiredViewAsType(source, R.id.ll_mainuser, "field 'llMainuser'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WifiDeviceOptRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.btnDevIssubLog = null;
        target.llMainuser = null;

        // view7f0900ae is the only reference this binding keeps, and it exists just so the
        // listener can be detached here.
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
    }
}
