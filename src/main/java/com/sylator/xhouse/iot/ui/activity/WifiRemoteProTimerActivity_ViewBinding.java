/*
 * Connects WifiRemoteProTimerActivity's fields to the views in its layout and sends taps on the
 * title button, the day-of-week controls, and the once/repeat controls to the activity's single
 * onViewClicked handler. Each view is looked up by resource id under a root view, checked against
 * the field's declared type, and stored on the activity. Clickable views are also kept in this
 * class so unbind can remove their listeners. Build one instance after the layout is inflated and
 * call unbind once when the views are no longer needed; a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRemoteProTimerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared to null in unbind, and
     * that null is how a repeated unbind is detected.
     */
    private WifiRemoteProTimerActivity target;

    /**
     * Each clickable view is held here, apart from the activity's own field, so unbind can still
     * reach it to remove its listener after the activity's fields have been set to null.
     */
    private View titleBtnRightView;
    private View tvWeek1View;
    private View layoutWeek1View;
    private View tvWeek2View;
    private View layoutWeek2View;
    private View tvWeek3View;
    private View layoutWeek3View;
    private View tvWeek4View;
    private View layoutWeek4View;
    private View tvWeek5View;
    private View layoutWeek5View;
    private View tvWeek6View;
    private View layoutWeek6View;
    private View tvWeek7View;
    private View layoutWeek7View;
    private View layoutSelectWeekView;
    private View imgOncesView;
    private View tvOnceView;
    private View imgRepeatView;
    private View tvRepeatView;

    /**
     * Uses the window's decor view as the search root, so the lookup covers the whole window; the
     * activity's content view must already be set, or the required lookups below fail.
     */
    public WifiRemoteProTimerActivity_ViewBinding(WifiRemoteProTimerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding is all or nothing: any id missing under source, or a view of the wrong class, makes
     * a Utils call throw and stops the constructor partway through.
     */
    public WifiRemoteProTimerActivity_ViewBinding(final WifiRemoteProTimerActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and handler that needed this id, and the library
        // puts it in the exception message when the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        titleBtnRightView = view;
        // The listener captures target and forwards the clicked view, so onViewClicked must tell
        // callers apart by view id; the debouncing base class drops rapid repeat taps before they
        // reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Radio buttons and their groups get fields but no listeners here, so the activity must
        // read or watch their state itself.
        target.rbBtn1 = Utils.findRequiredViewAsType(source, R.id.rb_btn1, "field 'rbBtn1'", RadioButton.class);
        target.rbBtn2 = Utils.findRequiredViewAsType(source, R.id.rb_btn2, "field 'rbBtn2'", RadioButton.class);
        target.rbBtn3 = Utils.findRequiredViewAsType(source, R.id.rb_btn3, "field 'rbBtn3'", RadioButton.class);
        target.rbBtn4 = Utils.findRequiredViewAsType(source, R.id.rb_btn4, "field 'rbBtn4'", RadioButton.class);
        target.rgSelectRoute = Utils.findRequiredViewAsType(source, R.id.rg_select_route, "field 'rgSelectRoute'", RadioGroup.class);
        target.rgSelectRoute2 = Utils.findRequiredViewAsType(source, R.id.rg_select_route2, "field 'rgSelectRoute2'", RadioGroup.class);
        // The time picker is only bound; reading the chosen hour and minute is left to the
        // activity.
        target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
        // Day one has two tappable views, this label and the row layout below. Both call the same
        // handler, so a tap on either must be handled the same way by id in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
        target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
        tvWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The row around the day-one label. Its listener is set on the row itself, so taps on
        // padding outside the label reach the handler with this view's id.
        view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
        target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
        layoutWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Days two through seven repeat the label-and-row pattern of day one with their own ids,
        // giving fourteen day views that all feed onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
        target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
        tvWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
        target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
        layoutWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
        target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
        tvWeek3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
        target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
        layoutWeek3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
        target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
        tvWeek4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
        target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
        layoutWeek4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
        target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
        tvWeek5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
        target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
        layoutWeek5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
        target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
        tvWeek6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
        target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
        layoutWeek6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
        target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
        tvWeek7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
        target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
        layoutWeek7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The container of the day selector is clickable too, and it forwards to the same
        // onViewClicked as the individual days inside it.
        view = Utils.findRequiredView(source, R.id.layout_select_week, "field 'layoutSelectWeek' and method 'onViewClicked'");
        target.layoutSelectWeek = Utils.castView(view, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
        layoutSelectWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The once option is an icon plus a label, and both forward to onViewClicked, so either
        // can be tapped to choose it.
        view = Utils.findRequiredView(source, R.id.img_onces, "field 'imgOnces' and method 'onViewClicked'");
        target.imgOnces = Utils.castView(view, R.id.img_onces, "field 'imgOnces'", ImageView.class);
        imgOncesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_once, "field 'tvOnce' and method 'onViewClicked'");
        target.tvOnce = Utils.castView(view, R.id.tv_once, "field 'tvOnce'", TextView.class);
        tvOnceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The repeat option mirrors the once option: an icon and a label, each forwarding to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked'");
        target.imgRepeat = Utils.castView(view, R.id.img_repeat, "field 'imgRepeat'", ImageView.class);
        imgRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tvRepeat' and method 'onViewClicked'");
        target.tvRepeat = Utils.castView(view, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        tvRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last two radio groups and their buttons are bound after the clickable views; like
        // the first groups, they get no listener here.
        target.rbBtn5 = Utils.findRequiredViewAsType(source, R.id.rb_btn5, "field 'rbBtn5'", RadioButton.class);
        target.rbBtn6 = Utils.findRequiredViewAsType(source, R.id.rb_btn6, "field 'rbBtn6'", RadioButton.class);
        target.rgSelectRoute3 = Utils.findRequiredViewAsType(source, R.id.rg_select_route3, "field 'rgSelectRoute3'", RadioGroup.class);
        target.rbBtn7 = Utils.findRequiredViewAsType(source, R.id.rb_btn7, "field 'rbBtn7'", RadioButton.class);
        target.rbBtn8 = Utils.findRequiredViewAsType(source, R.id.rb_btn8, "field 'rbBtn8'", RadioButton.class);
        target.rgSelectRoute4 = Utils.findRequiredViewAsType(source, R.id.rg_select_route4, "field 'rgSelectRoute4'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        WifiRemoteProTimerActivity target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, including the radio controls and the
        // time picker that had no listener.
        target.titleBtnRight = null;
        target.rbBtn1 = null;
        target.rbBtn2 = null;
        target.rbBtn3 = null;
        target.rbBtn4 = null;
        target.rgSelectRoute = null;
        target.rgSelectRoute2 = null;
        target.tpTime = null;
        target.tvWeek1 = null;
        target.layoutWeek1 = null;
        target.tvWeek2 = null;
        target.layoutWeek2 = null;
        target.tvWeek3 = null;
        target.layoutWeek3 = null;
        target.tvWeek4 = null;
        target.layoutWeek4 = null;
        target.tvWeek5 = null;
        target.layoutWeek5 = null;
        target.tvWeek6 = null;
        target.layoutWeek6 = null;
        target.tvWeek7 = null;
        target.layoutWeek7 = null;
        target.layoutSelectWeek = null;
        target.imgOnces = null;
        target.tvOnce = null;
        target.imgRepeat = null;
        target.tvRepeat = null;
        target.rbBtn5 = null;
        target.rbBtn6 = null;
        target.rgSelectRoute3 = null;
        target.rbBtn7 = null;
        target.rbBtn8 = null;
        target.rgSelectRoute4 = null;

        // The views come from this class's own fields rather than the activity's, which were just
        // set to null; each listener is removed before its reference is dropped.
        titleBtnRightView.setOnClickListener(null);
        titleBtnRightView = null;
        tvWeek1View.setOnClickListener(null);
        tvWeek1View = null;
        layoutWeek1View.setOnClickListener(null);
        layoutWeek1View = null;
        tvWeek2View.setOnClickListener(null);
        tvWeek2View = null;
        layoutWeek2View.setOnClickListener(null);
        layoutWeek2View = null;
        tvWeek3View.setOnClickListener(null);
        tvWeek3View = null;
        layoutWeek3View.setOnClickListener(null);
        layoutWeek3View = null;
        tvWeek4View.setOnClickListener(null);
        tvWeek4View = null;
        layoutWeek4View.setOnClickListener(null);
        layoutWeek4View = null;
        tvWeek5View.setOnClickListener(null);
        tvWeek5View = null;
        layoutWeek5View.setOnClickListener(null);
        layoutWeek5View = null;
        tvWeek6View.setOnClickListener(null);
        tvWeek6View = null;
        layoutWeek6View.setOnClickListener(null);
        layoutWeek6View = null;
        tvWeek7View.setOnClickListener(null);
        tvWeek7View = null;
        layoutWeek7View.setOnClickListener(null);
        layoutWeek7View = null;
        layoutSelectWeekView.setOnClickListener(null);
        layoutSelectWeekView = null;
        imgOncesView.setOnClickListener(null);
        imgOncesView = null;
        tvOnceView.setOnClickListener(null);
        tvOnceView = null;
        imgRepeatView.setOnClickListener(null);
        imgRepeatView = null;
        tvRepeatView.setOnClickListener(null);
        tvRepeatView = null;
    }
}
