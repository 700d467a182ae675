/*
 * Looks up the remote-list screen's views in the activity's layout and stores four of them in the
 * activity's fields. Taps on the right title button are sent to onViewClicked(), and taps on the
 * add image go to onViewClickedAdd(). The constructor keeps both clickable views so that unbind,
 * called once after it, can remove their listeners and null the activity's fields. A missing id or
 * a view of the wrong widget class makes the constructor throw.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class WifiRemoteListAcitvity_ViewBinding implements Unbinder {
    private WifiRemoteListAcitvity target;

    private View view7f09082a;
    private View view7f0902e0;

    public WifiRemoteListAcitvity_ViewBinding(WifiRemoteListAcitvity target) {
        // Uses the window's decor view, so the content view has to be set before binding, or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public WifiRemoteListAcitvity_ViewBinding(final WifiRemoteListAcitvity target, View source) {
        this.target = target;

        // The list, the empty-state layout and the delete layout are only looked up and cast; none
        // of them gets a listener.
        target.recycleGroupList = Utils.findRequiredViewAsType(source, R.id.recycle_group_list, "field 'recycleGroupList'", RecyclerView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        View view;
        // One listener variable is reused for both clickable views, and each view keeps its own
        // listener instance.
        android.view.View.OnClickListener onClickListener;
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        view7f09082a = view;
        onClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler takes no argument, so it does not learn which view was tapped; only
                // the right title button is wired to it.
                target.onViewClicked();
            }
        };
        view.setOnClickListener(onClickListener);
        target.delRemote = Utils.findRequiredViewAsType(source, R.id.del_remote, "field 'delRemote'", LinearLayout.class);
        // img_add is bound only for its click method, so no activity field holds it and unbind has
        // no field of it to clear on the activity.
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClickedAdd'");
        view7f0902e0 = view;
        onClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedAdd();
            }
        };
        view.setOnClickListener(onClickListener);
    }

    @Override
    public void unbind() {
        WifiRemoteListAcitvity target = this.target;
        // A repeated unbind fails here because the first call cleared the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleGroupList = null;
        target.llNodata = null;
        target.titleImgbtnRight = null;
        target.delRemote = null;

        // Detaching listeners matters because both capture the activity and would otherwise keep
        // it reachable through the views.
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
    }
}
