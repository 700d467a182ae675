/*
 * Wires Ble092SubUserListActivity to its layout. It fills the user-list RecyclerView and two
 * button fields, and sends clicks from the title-bar right button, btn_sycn and btn_del to the
 * activity's onViewClicked(View). btn_del is clicked but never stored on the activity, so unbind
 * clears three activity fields and detaches three listeners. Each lookup throws
 * IllegalStateException on a missing id or wrong type, and unbind may run once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class Ble092SubUserListActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null here means the bindings were already cleared.
     */
    private Ble092SubUserListActivity target;

    /**
     * Listener views kept by this binding, including btn_del, which has no activity field, so
     * unbind can detach all three.
     */
    private View view7f090829;
    private View view7f09011c;
    private View view7f09009a;
    public Ble092SubUserListActivity_ViewBinding(Ble092SubUserListActivity target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public Ble092SubUserListActivity_ViewBinding(final Ble092SubUserListActivity target, View source) {
        this.target = target;

        View view;
        target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
        // Found untyped and then cast to Button so one object serves as both field and click
        // source; either step throws on a missing id or wrong type.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
        target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", Button.class);
        view7f090829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three listeners share onViewClicked, so the activity must branch on the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.btn_sycn, "field 'btnSycn' and method 'onViewClicked'");
        target.btnSycn = Utils.castView(view, R.id.btn_sycn, "field 'btnSycn'", Button.class);
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_del is reached only through onViewClicked; the activity keeps no reference to it.
        view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
        view7f09009a = view;
        // Debounced: a second tap before the main thread re-enables clicks is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ble092SubUserListActivity target = this.target;
        // Rejects a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleUserList = null;
        target.title_btn_right = null;
        target.btnSycn = null;

        // Listeners capture the activity, so they are removed to stop the views from keeping it
        // reachable.
        view7f090829.setOnClickListener(null);
        view7f090829 = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
    }
}
