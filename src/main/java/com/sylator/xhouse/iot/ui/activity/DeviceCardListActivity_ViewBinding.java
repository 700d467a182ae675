/*
 * Binds the card list screen's list, title image button, add-card image, count text and top layout
 * into the activity, and forwards debounced clicks on the add-card image to onViewClicked(View).
 * Every lookup runs in the constructor and throws at once on a missing id or mismatched class.
 * unbind, allowed once, nulls all five fields and removes the single listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class DeviceCardListActivity_ViewBinding implements Unbinder {
    private DeviceCardListActivity target;

    private View imgAddcardView;

    public DeviceCardListActivity_ViewBinding(DeviceCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceCardListActivity_ViewBinding(final DeviceCardListActivity target, View source) {
        this.target = target;

        View view;
        target.recycleUserList = Utils.findRequiredViewAsType(source, R.id.recycle_user_list, "field 'recycleUserList'", RecyclerView.class);
        // Only stored here. Unlike the add-card image, it gets no click handler from this class,
        // so any handling of it has to be set up by the activity.
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.img_addcard, "field 'imgAddcard' and method 'onViewClicked'");
        target.imgAddcard = Utils.castView(view, R.id.img_addcard, "field 'imgAddcard'", ImageView.class);
        imgAddcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along, so the handler can check its id even though
                // only this view uses it.
                target.onViewClicked(v);
            }
        });
        target.tvNumble = Utils.findRequiredViewAsType(source, R.id.tv_numble, "field 'tvNumble'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeviceCardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleUserList = null;
        target.titleImgbtnRight = null;
        target.imgAddcard = null;
        target.tvNumble = null;
        target.rlTop = null;

        // Detaching the listener drops its captured reference to the activity, which the nulled
        // fields alone would not release.
        imgAddcardView.setOnClickListener(null);
        imgAddcardView = null;
    }
}
