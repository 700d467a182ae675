/*
 * Finds the remote list and the select-OK button in a root view, stores both in the activity, and
 * makes debounced button clicks call its no-argument onViewClicked(). A missing id, or a view of
 * another class, makes the constructor throw. unbind, callable once, clears both fields, then the
 * listener and the kept button reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ChooseRemortBrandActivity_ViewBinding implements Unbinder {
    private ChooseRemortBrandActivity target;

    private View btnSelectOkView;

    public ChooseRemortBrandActivity_ViewBinding(ChooseRemortBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseRemortBrandActivity_ViewBinding(final ChooseRemortBrandActivity target, View source) {
        this.target = target;

        View view;
        // The list is only stored; no click handling is attached to it here.
        target.rvRemoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'rvRemoteList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_select_ok, "field 'btnSelectOk' and method 'onViewClicked'");
        target.btnSelectOk = Utils.castView(view, R.id.btn_select_ok, "field 'btnSelectOk'", Button.class);
        btnSelectOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseRemortBrandActivity target = this.target;
        // A null target means unbind already ran. Throwing here keeps a second call from
        // dereferencing the nulled button field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRemoteList = null;
        target.btnSelectOk = null;

        btnSelectOkView.setOnClickListener(null);
        btnSelectOkView = null;
    }
}
