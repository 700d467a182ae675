/*
 * Wires ten views from the activity's layout into WifiControlRemainsActivity and sends a click on
 * any of them to its onViewClicked(View). The constructor finds each view by resource id under a
 * root view and casts it into the matching activity field. It also keeps its own reference in a
 * view7f… field and attaches a debouncing click listener. unbind reverses all of this, so the
 * activity fields are only valid between construction and the single allowed unbind call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Wifi剩余控制
 *
 */
public class WifiControlRemainsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private WifiControlRemainsActivity target;

    /**
     * Each of these ten fields holds one clickable view for this binding's own use. unbind nulls
     * the activity fields first, so these are what it uses to detach the listeners.
     */
    private View view7f090829;
    private View view7f090374;
    private View view7f090514;
    private View view7f09036c;
    private View view7f090508;
    private View view7f090370;
    private View view7f09050c;
    private View view7f09036f;
    private View view7f09050b;
    private View view7f0903b4;

    /**
     * Uses the activity window's decor view as the search root, so it must run after
     * setContentView. Before that the ids are not in the hierarchy, and the first required lookup
     * throws IllegalStateException.
     */
    public WifiControlRemainsActivity_ViewBinding(WifiControlRemainsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source in the order shown. A missing id, or a view of another
     * class, makes Utils throw IllegalStateException with the quoted field and method text in its
     * message. Fields assigned before the failure stay set.
     */
    public WifiControlRemainsActivity_ViewBinding(final WifiControlRemainsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if title_btn_right is absent, and castView with Button.class
        // fails if the view found is not a Button.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        // Stored here so unbind can still detach the listener after target.titleBtnRight has been
        // cleared.
        view7f090829 = view;

        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on a
        // later main-loop post, so a fast double tap reaches onViewClicked once. Each view gets
        // its own listener, and each passes the clicked view itself, so onViewClicked has to tell
        // the sources apart by that view or its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Each img/layout pair with the same suffix (No, Min1, Min5, Min30) is bound as two
        // separate clickable views. A tap on the image and a tap on its layout reach onViewClicked
        // with different views.
        view = Utils.findRequiredView(source, R.id.img_no, "field 'imgNo' and method 'onViewClicked'");
        target.imgNo = Utils.castView(view, R.id.img_no, "field 'imgNo'", ImageView.class);
        view7f090374 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_no, "field 'layoutNo' and method 'onViewClicked'");
        target.layoutNo = Utils.castView(view, R.id.layout_no, "field 'layoutNo'", RelativeLayout.class);
        view7f090514 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_min1, "field 'imgMin1' and method 'onViewClicked'");
        target.imgMin1 = Utils.castView(view, R.id.img_min1, "field 'imgMin1'", ImageView.class);
        view7f09036c = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_min1, "field 'layoutMin1' and method 'onViewClicked'");
        target.layoutMin1 = Utils.castView(view, R.id.layout_min1, "field 'layoutMin1'", RelativeLayout.class);
        view7f090508 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_min5, "field 'imgMin5' and method 'onViewClicked'");
        target.imgMin5 = Utils.castView(view, R.id.img_min5, "field 'imgMin5'", ImageView.class);
        view7f090370 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_min5, "field 'layoutMin5' and method 'onViewClicked'");
        target.layoutMin5 = Utils.castView(view, R.id.layout_min5, "field 'layoutMin5'", RelativeLayout.class);
        view7f09050c = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_min30, "field 'imgMin30' and method 'onViewClicked'");
        target.imgMin30 = Utils.castView(view, R.id.img_min30, "field 'imgMin30'", ImageView.class);
        view7f09036f = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_min30, "field 'layoutMin30' and method 'onViewClicked'");
        target.layoutMin30 = Utils.castView(view, R.id.layout_min30, "field 'layoutMin30'", RelativeLayout.class);
        view7f09050b = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // This is the last lookup, so if img_switch is missing, every earlier field and listener
        // is already in place when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
        target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
        view7f0903b4 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WifiControlRemainsActivity target = this.target;
        // On a second call, target is null and this throws "Bindings already cleared." The view
        // fields are already null by then, so going on would fail at setOnClickListener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails the check above.
        this.target = null;

        target.titleBtnRight = null;
        target.imgNo = null;
        target.layoutNo = null;
        target.imgMin1 = null;
        target.layoutMin1 = null;
        target.imgMin5 = null;
        target.layoutMin5 = null;
        target.imgMin30 = null;
        target.layoutMin30 = null;
        target.imgSwitch = null;

        // The detach order does not match the bind order, and it does not need to: each view field
        // is used once here and then nulled.
        view7f090829.setOnClickListener(null);
        view7f090829 = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
        view7f09036c.setOnClickListener(null);
        view7f09036c = null;
        view7f090514.setOnClickListener(null);
        view7f090514 = null;
        view7f090508.setOnClickListener(null);
        view7f090508 = null;
        view7f09050c.setOnClickListener(null);
        view7f09050c = null;
        view7f09050b.setOnClickListener(null);
        view7f09050b = null;
        view7f0903b4.setOnClickListener(null);
        view7f0903b4 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
    }
}
