/*
 * Binds the title button and the camera list from a root view into the activity, and routes
 * debounced title-button clicks to its no-argument onClick(). Both lookups run in the constructor
 * and fail immediately if an id is missing or the widget class differs. unbind may run once and
 * nulls both fields before detaching the listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DeviceBindCameraActivity_ViewBinding implements Unbinder {
    private DeviceBindCameraActivity target;

    private View titleBtnRightView;

    public DeviceBindCameraActivity_ViewBinding(DeviceBindCameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceBindCameraActivity_ViewBinding(final DeviceBindCameraActivity target, View source) {
        this.target = target;

        View view;
        // Stored both in the activity's Button field and in titleBtnRightView. The second copy
        // lets unbind remove the listener after the activity's field has been nulled.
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
    }

    @Override
    public void unbind() {
        DeviceBindCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.titleBtnRight = null;
        target.recycleCameraList = null;

        titleBtnRightView.setOnClickListener(null);
        titleBtnRightView = null;
    }
}
