/*
 * Binds Ble092SubUserDetailActivity's views by filling ten activity fields from the layout and
 * attaching debounced click listeners to six views. Every listener forwards to the single
 * onViewClicked(View), which can branch on the clicked view. Lookups run in constructor order. The
 * first missing or mistyped view stops binding with an IllegalStateException, and any fields and
 * listeners set before it stay in place. unbind nulls the fields, then detaches and drops each
 * listener view, and it rejects a second call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class Ble092SubUserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which relies on that to reject a repeated call.
     */
    private Ble092SubUserDetailActivity target;

    /**
     * One field per clickable view. These are kept apart from the activity fields because
     * title_tv_text has no activity field, and unbind needs every listener view after the activity
     * fields are cleared.
     */
    private View view7f0902e5;
    private View view7f090a36;
    private View view7f090923;
    private View view7f090829;
    private View view7f090771;
    private View view7f09082e;
    public Ble092SubUserDetailActivity_ViewBinding(Ble092SubUserDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public Ble092SubUserDetailActivity_ViewBinding(final Ble092SubUserDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_deviceNo, "field 'tvDeviceNo'", TextView.class);
        // The add-card image is both a field and a click source, so it is found untyped and then
        // cast; one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.img_addcard, "field 'img_addcard' and method 'onViewClicked'");
        target.img_addcard = Utils.castView(view, R.id.img_addcard, "field 'img_addcard'", ImageView.class);
        view7f0902e5 = view;
        // The debounced listener ignores a click that comes before the main thread re-enables
        // clicks, so rapid taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f090a36 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only: it is type-checked and stored but gets no listener.
        target.tv_userpwd = Utils.findRequiredViewAsType(source, R.id.tv_userpwd, "field 'tv_userpwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f090923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddcard = Utils.findRequiredViewAsType(source, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
        // The title bar's right control is cast to Button; any other widget type at this id makes
        // castView throw.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        view7f090829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A whole RelativeLayout row is the click target here, not only its text.
        view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rl_pwd' and method 'onViewClicked'");
        target.rl_pwd = Utils.castView(view, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
        view7f090771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title text gets a listener but no activity field. For this view unbind therefore
        // only detaches the listener and clears nothing on the activity.
        view = Utils.findRequiredView(source, R.id.title_tv_text, "method 'onViewClicked'");
        view7f09082e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ble092SubUserDetailActivity target = this.target;
        // Throws on a repeated call because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity holds no views after unbinding; the display-only
        // views such as rvCardList need only this step.
        target.rvCardList = null;
        target.tvUsername = null;
        target.tvDeviceNo = null;
        target.img_addcard = null;
        target.tvStartTime = null;
        target.tv_userpwd = null;
        target.tvEndTime = null;
        target.tvAddcard = null;
        target.titleBtnRight = null;
        target.rl_pwd = null;

        // Each listener captures the activity, so detaching it keeps a view that lives longer from
        // holding the activity; the field is then dropped so this binding holds no view either.
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
        view7f090a36.setOnClickListener(null);
        view7f090a36 = null;
        view7f090923.setOnClickListener(null);
        view7f090923 = null;
        view7f090829.setOnClickListener(null);
        view7f090829 = null;
        view7f090771.setOnClickListener(null);
        view7f090771 = null;
        view7f09082e.setOnClickListener(null);
        view7f09082e = null;
    }
}
