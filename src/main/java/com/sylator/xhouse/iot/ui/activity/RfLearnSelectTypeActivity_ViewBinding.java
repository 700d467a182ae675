/*
 * Binds nine buttons from a layout into a RfLearnSelectTypeActivity and routes all of their clicks
 * to one handler, using ButterKnife. The constructor finds each view by id under a root view,
 * casts it to Button, stores it in the activity's field and in a private field here, then attaches
 * a debounced listener that calls the activity's onViewClicked. unbind reverses this by nulling
 * the activity's fields and detaching every listener. Each binding can be unbound only once,
 * because a second call throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class RfLearnSelectTypeActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and the clicks. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private RfLearnSelectTypeActivity target;

    /**
     * These nine fields hold the exact views that got listeners, so unbind can still detach them
     * after the activity's own button fields have been nulled.
     */
    private View view7f0900d3;
    private View view7f0900d4;
    private View view7f0900d5;
    private View view7f0900d6;
    private View view7f0900d7;
    private View view7f0900d8;
    private View view7f0900d9;
    private View view7f0900da;
    private View view7f0900e8;

    public RfLearnSelectTypeActivity_ViewBinding(RfLearnSelectTypeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise findRequiredView throws because the ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    public RfLearnSelectTypeActivity_ViewBinding(RfLearnSelectTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the description string
        // names the field and method in that error. castView throws if the view found is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_keys_1, "field 'btnKeys1' and method 'onViewClicked'");
        target.btnKeys1 = Utils.castView(view, R.id.btn_keys_1, "field 'btnKeys1'", Button.class);
        view7f0900d3 = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable, posted to
        // the main thread, has run. A fast double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, so the one shared handler is told which of the
                // nine buttons was pressed.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_2, "field 'btnKeys2' and method 'onViewClicked'");
        target.btnKeys2 = Utils.castView(view, R.id.btn_keys_2, "field 'btnKeys2'", Button.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_3, "field 'btnKeys3' and method 'onViewClicked'");
        target.btnKeys3 = Utils.castView(view, R.id.btn_keys_3, "field 'btnKeys3'", Button.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_4, "field 'btnKeys4' and method 'onViewClicked'");
        target.btnKeys4 = Utils.castView(view, R.id.btn_keys_4, "field 'btnKeys4'", Button.class);
        view7f0900d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_5, "field 'btnKeys5' and method 'onViewClicked'");
        target.btnKeys5 = Utils.castView(view, R.id.btn_keys_5, "field 'btnKeys5'", Button.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_6, "field 'btnKeys6' and method 'onViewClicked'");
        target.btnKeys6 = Utils.castView(view, R.id.btn_keys_6, "field 'btnKeys6'", Button.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_7, "field 'btnKeys7' and method 'onViewClicked'");
        target.btnKeys7 = Utils.castView(view, R.id.btn_keys_7, "field 'btnKeys7'", Button.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_keys_8, "field 'btnKeys8' and method 'onViewClicked'");
        target.btnKeys8 = Utils.castView(view, R.id.btn_keys_8, "field 'btnKeys8'", Button.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The next button is bound the same way and shares the same handler as the eight key
        // buttons.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RfLearnSelectTypeActivity target = this.target;
        // Guards against a second unbind, because the view fields below would already be null and
        // would fail with less clear errors.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the cleanup means any later call reaches the guard
        // above.
        this.target = null;

        // Nulling the activity's button fields releases its references to the views, so the
        // activity no longer holds them after unbinding.
        target.btnKeys1 = null;
        target.btnKeys2 = null;
        target.btnKeys3 = null;
        target.btnKeys4 = null;
        target.btnKeys5 = null;
        target.btnKeys6 = null;
        target.btnKeys7 = null;
        target.btnKeys8 = null;
        target.btnNext = null;

        // Each listener is an anonymous class that captures target. Removing it stops the view
        // from keeping the activity reachable, and nulling the field drops this binding's own
        // reference.
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f0900e8.setOnClickListener(null);
        view7f0900e8 = null;
    }
}
