/*
 * Finds the timer screen's widgets inside a view tree, stores each one in a field of the activity,
 * and sends clicks on twenty of them to the activity's onViewClicked. The constructor does every
 * lookup in one pass and stops with an exception as soon as a required view is absent or has the
 * wrong type. unbind reverses this by clearing the activity's fields and then detaching every
 * listener. The binding keeps its own handles to the clickable views because unbind nulls the
 * activity's fields first and still has to reach those views afterwards. The expected sequence is
 * one construction followed by at most one unbind.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

/**
 * Links one activity instance to its views for a single bind, and is handed out as an Unbinder so
 * the caller can release it without knowing this class.
 */
public class WifiRFTimerActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; unbind uses its null state to detect a repeated call.
     */
    private WifiRFTimerActivity target;

    /**
     * Kept only so unbind can remove the click listener. Each of the twenty fields from here to
     * tvRepeatView pairs with one clickable widget.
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
     * Searches from the window's decor view, so the activity's content layout must already be set;
     * otherwise the first required lookup finds nothing and throws.
     */
    public WifiRFTimerActivity_ViewBinding(WifiRFTimerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view that contains every listed id. Fields are assigned one at a time
     * in the order below, so a failure partway through leaves the earlier fields already set on
     * the target.
     */
    public WifiRFTimerActivity_ViewBinding(final WifiRFTimerActivity target, View source) {
        this.target = target;

        // Reused for each clickable widget, which is first looked up as a plain View so the same
        // reference can be cast into the target field and also saved for listener removal.
        View view;
        // The description string is used only in the exception message when the id is missing, and
        // names both the field and the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        // Throws if the view with this id is not a Button, for example if the layout uses a plain
        // TextView under the same id.
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        titleBtnRightView = view;
        // The debouncing listener ignores a tap that arrives before the library re-enables clicks
        // after the previous one, so a fast double tap does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable widget here calls this same method with the clicked view as its
                // only argument, so any distinction between sources has to come from that view. A
                // new clickable id added here is handed to the handler in the same way.
                target.onViewClicked(v);
            }
        });
        // The time picker and the recycler further down are fetched and typed in one step because
        // they get no click listener and need no saved handle.
        target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
        // Each of the seven week entries has two click targets, a text view and its layout, and
        // both are wired to the same handler. The ids run from 1 to 7.
        view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tvWeek1' and method 'onViewClicked'");
        target.tvWeek1 = Utils.castView(view, R.id.tv_week1, "field 'tvWeek1'", TextView.class);
        tvWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week1, "field 'layoutWeek1' and method 'onViewClicked'");
        target.layoutWeek1 = Utils.castView(view, R.id.layout_week1, "field 'layoutWeek1'", LinearLayout.class);
        layoutWeek1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tvWeek2' and method 'onViewClicked'");
        target.tvWeek2 = Utils.castView(view, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
        tvWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week2, "field 'layoutWeek2' and method 'onViewClicked'");
        target.layoutWeek2 = Utils.castView(view, R.id.layout_week2, "field 'layoutWeek2'", LinearLayout.class);
        layoutWeek2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tvWeek3' and method 'onViewClicked'");
        target.tvWeek3 = Utils.castView(view, R.id.tv_week3, "field 'tvWeek3'", TextView.class);
        tvWeek3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week3, "field 'layoutWeek3' and method 'onViewClicked'");
        target.layoutWeek3 = Utils.castView(view, R.id.layout_week3, "field 'layoutWeek3'", LinearLayout.class);
        layoutWeek3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week4, "field 'tvWeek4' and method 'onViewClicked'");
        target.tvWeek4 = Utils.castView(view, R.id.tv_week4, "field 'tvWeek4'", TextView.class);
        tvWeek4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week4, "field 'layoutWeek4' and method 'onViewClicked'");
        target.layoutWeek4 = Utils.castView(view, R.id.layout_week4, "field 'layoutWeek4'", LinearLayout.class);
        layoutWeek4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week5, "field 'tvWeek5' and method 'onViewClicked'");
        target.tvWeek5 = Utils.castView(view, R.id.tv_week5, "field 'tvWeek5'", TextView.class);
        tvWeek5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week5, "field 'layoutWeek5' and method 'onViewClicked'");
        target.layoutWeek5 = Utils.castView(view, R.id.layout_week5, "field 'layoutWeek5'", LinearLayout.class);
        layoutWeek5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week6, "field 'tvWeek6' and method 'onViewClicked'");
        target.tvWeek6 = Utils.castView(view, R.id.tv_week6, "field 'tvWeek6'", TextView.class);
        tvWeek6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week6, "field 'layoutWeek6' and method 'onViewClicked'");
        target.layoutWeek6 = Utils.castView(view, R.id.layout_week6, "field 'layoutWeek6'", LinearLayout.class);
        layoutWeek6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week7, "field 'tvWeek7' and method 'onViewClicked'");
        target.tvWeek7 = Utils.castView(view, R.id.tv_week7, "field 'tvWeek7'", TextView.class);
        tvWeek7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_week7, "field 'layoutWeek7' and method 'onViewClicked'");
        target.layoutWeek7 = Utils.castView(view, R.id.layout_week7, "field 'layoutWeek7'", LinearLayout.class);
        layoutWeek7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A separate click target on the same handler, distinct from the fourteen per-day widgets
        // above.
        view = Utils.findRequiredView(source, R.id.layout_select_week, "field 'layoutSelectWeek' and method 'onViewClicked'");
        target.layoutSelectWeek = Utils.castView(view, R.id.layout_select_week, "field 'layoutSelectWeek'", LinearLayout.class);
        layoutSelectWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The once and repeat choices each expose an image and a text view as separate click
        // targets, four in total, and all are forwarded unchanged.
        view = Utils.findRequiredView(source, R.id.img_onces, "field 'imgOnces' and method 'onViewClicked'");
        target.imgOnces = Utils.castView(view, R.id.img_onces, "field 'imgOnces'", ImageView.class);
        imgOncesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_once, "field 'tvOnce' and method 'onViewClicked'");
        target.tvOnce = Utils.castView(view, R.id.tv_once, "field 'tvOnce'", TextView.class);
        tvOnceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked'");
        target.imgRepeat = Utils.castView(view, R.id.img_repeat, "field 'imgRepeat'", ImageView.class);
        imgRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repeat, "field 'tvRepeat' and method 'onViewClicked'");
        target.tvRepeat = Utils.castView(view, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        tvRepeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup. At this point all twenty-two target fields are set, and the
        // constructor returns without storing any further state.
        target.rcKey = Utils.findRequiredViewAsType(source, R.id.rc_key, "field 'rcKey'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        WifiRFTimerActivity target = this.target;
        // A second call to unbind throws here, before it touches any view or listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so from this point any repeated call fails the check above.
        this.target = null;

        // Clears all twenty-two fields the constructor set, so the activity no longer references
        // these views. Code in the activity that reads them after unbind will see null.
        target.titleBtnRight = null;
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
        target.rcKey = null;

        // Detaching is needed because each anonymous listener captured the constructor's target
        // parameter, not this.target. A view that outlives the unbind would otherwise still reach
        // the activity through its listener.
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
        // After this line the binding holds no reference to any view or to the activity.
        tvRepeatView = null;
    }
}
