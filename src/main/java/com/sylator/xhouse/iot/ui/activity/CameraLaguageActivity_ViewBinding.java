/*
 * Binds the camera list screen's title button, list and reminder text from a root view into the
 * activity, and routes debounced title-button clicks to the activity's no-argument onClick(). All
 * lookups run in the constructor and fail at once on a missing id or wrong type. unbind, which may
 * run only once, nulls the three fields and detaches the listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class CameraLaguageActivity_ViewBinding implements Unbinder {
    private CameraLaguageActivity target;

    private View titleBtnRightView;

    public CameraLaguageActivity_ViewBinding(CameraLaguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraLaguageActivity_ViewBinding(final CameraLaguageActivity target, View source) {
        this.target = target;

        View view;
        // Only the title button is clickable. onClick() receives no view, so the activity gets no
        // way to tell views apart and needs no id check.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onClick'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        titleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.recycleCameraList = Utils.findRequiredViewAsType(source, R.id.recycle_camera_list, "field 'recycleCameraList'", RecyclerView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    }

    @Override
    public void unbind() {
        CameraLaguageActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on a null
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBtnRight = null;
        target.recycleCameraList = null;
        target.tvRemind = null;

        titleBtnRightView.setOnClickListener(null);
        titleBtnRightView = null;
    }
}
