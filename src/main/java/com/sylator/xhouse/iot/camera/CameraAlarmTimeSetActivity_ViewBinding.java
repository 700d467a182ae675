/*
 * Binds the title text, the right-hand title view and the rvTimezone list of a
 * CameraAlarmTimeSetActivity to its fields, and forwards clicks on the title view to the
 * activity's onViewClicked(View). unbind clears the fields, removes that listener, and may run
 * only once.
 */
package com.sylator.xhouse.iot.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraAlarmTimeSetActivity_ViewBinding implements Unbinder {
    private CameraAlarmTimeSetActivity target;

    /**
     * Kept only so unbind can remove the listener, which captures the activity.
     */
    private View titleBtnRightClickView;

    public CameraAlarmTimeSetActivity_ViewBinding(CameraAlarmTimeSetActivity target) {
        // Requires the content view to be set already, since lookups start from the window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public CameraAlarmTimeSetActivity_ViewBinding(final CameraAlarmTimeSetActivity target,
            View source) {
        this.target = target;

        View view;
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'title_btn_right' and method 'onViewClicked'");
        // title_btn_right must be a TextView in this layout; castView throws otherwise.
        target.title_btn_right = Utils.castView(view, R.id.title_btn_right, "field 'title_btn_right'", TextView.class);
        titleBtnRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTimezone = Utils.findRequiredViewAsType(source, R.id.rv_timezone, "field 'rvTimezone'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CameraAlarmTimeSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvText = null;
        target.title_btn_right = null;
        target.rvTimezone = null;

        // Removing the listener drops the view's hold on the activity through the captured target.
        titleBtnRightClickView.setOnClickListener(null);
        titleBtnRightClickView = null;
    }
}
