/*
 * Looks up the detail screen's views in a given root view, stores them in the activity's fields,
 * and wires click handlers that all forward to the activity's single onViewClicked(View). The
 * constructor does every lookup and listener assignment at once. A missing id, or a view of the
 * wrong widget class, therefore fails right there with an IllegalStateException naming the field
 * or method, not later on first use. A reference to each clickable view is kept here so that
 * unbind can detach its listener. unbind may run only once; afterwards the activity's bound fields
 * are null and none of these views call back into it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class BleTKMDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views and clicks. It is non-null from construction until
     * unbind, which sets it to null and uses that null to reject a second unbind.
     */
    private BleTKMDetailActivity target;

    /**
     * Each of these holds a clickable view only so that unbind can clear its listener. For
     * imgSwitch4View, imgPushView and tvPushView this is the only reference this class keeps,
     * because the activity has no field for those views.
     */
    private View titleImgbtnRightView;
    private View imgOpenView;
    private View tvSwitch1View;
    private View tvSwitch2View;
    private View tvSwitch3View;
    private View tvSwitch4View;
    private View imgStopView;
    private View imgCloseView;
    private View imgbtnAddcardView;
    private View tvAddcardView;
    private View imgbtnShareView;
    private View tvShareView;
    private View imgbtnSycnView;
    private View tvSycnView;
    private View imgSwitch4View;
    private View imgPushView;
    private View tvPushView;

    /**
     * Binds against the window's decor view, so the views are found only once the activity's
     * content has been set. If called earlier, the first required lookup throws.
     */
    public BleTKMDetailActivity_ViewBinding(BleTKMDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes the root explicitly, so the same bindings work on any view tree that contains all the
     * required ids.
     */
    public BleTKMDetailActivity_ViewBinding(final BleTKMDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It holds the lookup result just long enough to cast it
        // into the activity field, keep it for unbind and attach the listener.
        View view;
        // The description string is used only in the failure message when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        // castView checks the found view against ImageButton and throws, naming the field, if the
        // layout uses another class.
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        titleImgbtnRightView = view;
        // Every clickable view here forwards the tapped view itself, so onViewClicked must tell
        // the controls apart by view id. The debouncing base class filters out a rapid repeat
        // click before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this listener, so the
                // listener keeps the activity reachable until unbind removes it.
                target.onViewClicked(v);
            }
        });
        // Views without a handler are bound to fields only. A lookup by type finds and casts in
        // one step.
        target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageButton.class);
        target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
        target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_validtime, "field 'tvValidTime'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // This one is an ImageView, not an ImageButton, so castView checks a different class.
        // Changing the widget type in the layout also requires changing the activity field's type.
        view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen' and method 'onViewClicked'");
        target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
        imgOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch1, "field 'tvSwitch1' and method 'onViewClicked'");
        target.tvSwitch1 = Utils.castView(view, R.id.tv_switch1, "field 'tvSwitch1'", TextView.class);
        tvSwitch1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch2, "field 'tvSwitch2' and method 'onViewClicked'");
        target.tvSwitch2 = Utils.castView(view, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
        tvSwitch2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch3, "field 'tv_switch3' and method 'onViewClicked'");
        target.tv_switch3 = Utils.castView(view, R.id.tv_switch3, "field 'tv_switch3'", TextView.class);
        tvSwitch3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch4, "field 'tv_switch4' and method 'onViewClicked'");
        target.tv_switch4 = Utils.castView(view, R.id.tv_switch4, "field 'tv_switch4'", TextView.class);
        tvSwitch4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_stop, "field 'imgStop' and method 'onViewClicked'");
        target.imgStop = Utils.castView(view, R.id.img_stop, "field 'imgStop'", ImageView.class);
        imgStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbtn_addcard, "field 'imgbtnAddcard' and method 'onViewClicked'");
        target.imgbtnAddcard = Utils.castView(view, R.id.imgbtn_addcard, "field 'imgbtnAddcard'", ImageButton.class);
        imgbtnAddcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
        target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
        tvAddcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Layout bound only for the activity's own use, with no click handler. imgbtnAddcard and
        // tvAddcard each get the same forwarding handler instead.
        target.llAddcard = Utils.findRequiredViewAsType(source, R.id.ll_addcard, "field 'llAddcard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onViewClicked'");
        target.imgbtnShare = Utils.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'", ImageButton.class);
        imgbtnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_sycn, "field 'imgbtnSycn' and method 'onViewClicked'");
        target.imgbtnSycn = Utils.castView(view, R.id.imgbtn_sycn, "field 'imgbtnSycn'", ImageButton.class);
        imgbtnSycnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sycn, "field 'tvSycn' and method 'onViewClicked'");
        target.tvSycn = Utils.castView(view, R.id.tv_sycn, "field 'tvSycn'", TextView.class);
        tvSycnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No activity field is set for this id. The view is found only to attach the handler,
        // which is why the description names only the method.
        view = Utils.findRequiredView(source, R.id.img_switch4, "method 'onViewClicked'");
        imgSwitch4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_push, "method 'onViewClicked'");
        imgPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onViewClicked'");
        tvPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared right after the check, and the local is
        // then used to null the activity's fields.
        BleTKMDetailActivity target = this.target;
        // A second unbind fails here, before it could call setOnClickListener on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity outlives
        // its layout. Any later use of these fields in the activity will see null.
        target.titleImgbtnRight = null;
        target.imgDeviceIcon = null;
        target.tvBluetoothStatus = null;
        target.tvValidTime = null;
        target.tv1 = null;
        target.tv2 = null;
        target.imgOpen = null;
        target.tvSwitch1 = null;
        target.tvSwitch2 = null;
        target.tv_switch3 = null;
        target.tv_switch4 = null;
        target.imgStop = null;
        target.imgClose = null;
        target.imgbtnAddcard = null;
        target.tvAddcard = null;
        target.llAddcard = null;
        target.imgbtnShare = null;
        target.tvShare = null;
        target.llShare = null;
        target.imgbtnSycn = null;
        target.tvSycn = null;

        // Removing each listener drops that listener's captured reference to the activity. The
        // views cleared here match the kept View fields one for one, including the three that have
        // no activity field.
        titleImgbtnRightView.setOnClickListener(null);
        titleImgbtnRightView = null;
        imgOpenView.setOnClickListener(null);
        imgOpenView = null;
        tvSwitch1View.setOnClickListener(null);
        tvSwitch1View = null;
        tvSwitch2View.setOnClickListener(null);
        tvSwitch2View = null;
        tvSwitch3View.setOnClickListener(null);
        tvSwitch3View = null;
        tvSwitch4View.setOnClickListener(null);
        tvSwitch4View = null;
        imgStopView.setOnClickListener(null);
        imgStopView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        imgbtnAddcardView.setOnClickListener(null);
        imgbtnAddcardView = null;
        tvAddcardView.setOnClickListener(null);
        tvAddcardView = null;
        imgbtnShareView.setOnClickListener(null);
        imgbtnShareView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        imgbtnSycnView.setOnClickListener(null);
        imgbtnSycnView = null;
        tvSycnView.setOnClickListener(null);
        tvSycnView = null;
        // These three were never assigned to activity fields, so only their listeners and the kept
        // references need clearing.
        imgSwitch4View.setOnClickListener(null);
        imgSwitch4View = null;
        imgPushView.setOnClickListener(null);
        imgPushView = null;
        tvPushView.setOnClickListener(null);
        tvPushView = null;
    }
}
