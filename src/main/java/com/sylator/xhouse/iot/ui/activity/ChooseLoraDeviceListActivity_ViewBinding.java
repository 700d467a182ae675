/*
 * Binds the remote list and the confirm button from a root view into the activity, and sends
 * debounced confirm clicks to the no-argument onViewClicked(). Lookups happen in the constructor
 * and throw at once on a missing id or a wrong widget class. unbind may run only once; it nulls
 * both fields and removes the listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ChooseLoraDeviceListActivity_ViewBinding implements Unbinder {
    private ChooseLoraDeviceListActivity target;

    private View btnSelectOkView;

    /**
     * Uses the window's decor view, so the content view must already be set or the first lookup
     * throws.
     */
    public ChooseLoraDeviceListActivity_ViewBinding(ChooseLoraDeviceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseLoraDeviceListActivity_ViewBinding(final ChooseLoraDeviceListActivity target, View source) {
        this.target = target;

        View view;
        target.rvRemoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'rvRemoteList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
        target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", Button.class);
        btnSelectOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed, so here onViewClicked() serves only this button.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseLoraDeviceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRemoteList = null;
        target.btnSelectOk = null;

        btnSelectOkView.setOnClickListener(null);
        btnSelectOkView = null;
    }
}
