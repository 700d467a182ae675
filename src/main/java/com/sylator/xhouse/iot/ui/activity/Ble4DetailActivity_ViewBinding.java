/*
 * Binds Ble4DetailActivity by filling fifteen view fields and giving five views debounced click
 * listeners. The fields include status, name and number views, layout containers and the
 * operation-log RecyclerView. Four listeners forward the clicked view to onViewClicked(View),
 * while the camera row calls a separate no-argument onViewClicked(), so the activity must provide
 * both overloads. img_btn_1 to img_btn_3 are clickable without being stored on the activity.
 * unbind nulls every field, detaches all five listeners and throws if called again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class Ble4DetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means this binding was already unbound.
     */
    private Ble4DetailActivity target;

    /**
     * The five listener views, held here because three of them have no activity field and unbind
     * must still detach them.
     */
    private View view7f09082a;
    private View view7f0905e4;
    private View view7f090305;
    private View view7f090306;
    private View view7f090307;
    public Ble4DetailActivity_ViewBinding(Ble4DetailActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be set or the
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public Ble4DetailActivity_ViewBinding(final Ble4DetailActivity target, View source) {
        this.target = target;

        View view;
        // The title-bar image button is the first lookup, so a layout without it fails before any
        // other field is set.
        view = Utils.findRequiredView(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight' and method 'onViewClicked'");
        target.titleImgbtnRight = Utils.castView(view, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        view7f09082a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The following views are display-only: each is found and type-checked in one call and
        // gets no listener.
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNoTxt = Utils.findRequiredViewAsType(source, R.id.tv_no_txt, "field 'tvNoTxt'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.layoutTopBg = Utils.findRequiredViewAsType(source, R.id.layout_top_bg, "field 'layoutTopBg'", RelativeLayout.class);
        target.layoutControlBluetooth = Utils.findRequiredViewAsType(source, R.id.layout_control_bluetooth, "field 'layoutControlBluetooth'", LinearLayout.class);
        target.recycleOptLog = Utils.findRequiredViewAsType(source, R.id.recycle_opt_log, "field 'recycleOptLog'", RecyclerView.class);
        target.layoutUserList = Utils.findRequiredViewAsType(source, R.id.layout_user_list, "field 'layoutUserList'", LinearLayout.class);
        // tvBtn1 to tvBtn3 are text views separate from the clickable img_btn_1 to img_btn_3 bound
        // below; only the image ids receive clicks.
        target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
        target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
        target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
        target.tvBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'", TextView.class);
        target.layoutBluetoothStatus = Utils.findRequiredViewAsType(source, R.id.layout_bluetooth_status, "field 'layoutBluetoothStatus'", LinearLayout.class);
        // The description names field imgBtnCamera, but the id is ll_btn_camera and the type is
        // LinearLayout, so the camera control is a whole row; any other type at this id makes
        // castView throw.
        view = Utils.findRequiredView(source, R.id.ll_btn_camera, "field 'imgBtnCamera' and method 'onViewClicked'");
        target.imgBtnCamera = Utils.castView(view, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        view7f0905e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, so the activity does not learn which view
                // was clicked; this is the only listener here that drops the view.
                target.onViewClicked();
            }
        });
        // These three image buttons are bound for clicks only; onViewClicked(View) tells them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.img_btn_1, "method 'onViewClicked'");
        view7f090305 = view;
        // Debounced like the others, so a rapid second tap before clicks are re-enabled is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_2, "method 'onViewClicked'");
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_3, "method 'onViewClicked'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ble4DetailActivity target = this.target;
        // A repeated unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity holds no views once unbound.
        target.titleImgbtnRight = null;
        target.imgStatus = null;
        target.tvName = null;
        target.tvNoTxt = null;
        target.tvNo = null;
        target.layoutTopBg = null;
        target.layoutControlBluetooth = null;
        target.recycleOptLog = null;
        target.layoutUserList = null;
        target.tvBtn1 = null;
        target.tvBtn2 = null;
        target.tvBtn3 = null;
        target.tvBluetoothStatus = null;
        target.layoutBluetoothStatus = null;
        target.imgBtnCamera = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped; this keeps views from holding the activity.
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f0905e4.setOnClickListener(null);
        view7f0905e4 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
    }
}
