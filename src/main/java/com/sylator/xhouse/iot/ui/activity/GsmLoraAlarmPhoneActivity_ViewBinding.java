/*
 * Looks up each view of the alarm phone screen under a given root and stores it into the matching
 * field of the target activity. Clicks on six of those views go to the activity's single
 * onViewClicked method through debouncing listeners. The clickable views are also kept in this
 * object's own fields so that unbind can later detach their listeners. Every lookup is required
 * and fails on a missing or wrongly typed view, so binding must run after the activity's content
 * view exists. unbind reverses all of this and may run only once.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmLoraAlarmPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private GsmLoraAlarmPhoneActivity target;
    private View view2131296813;
    private View view2131297009;
    private View view2131297011;
    private View view2131297013;
    private View view2131296757;
    private View view2131296786;

    /**
     * Uses the window's decor view as the root, so the whole view tree of the activity is
     * searched.
     */
    public GsmLoraAlarmPhoneActivity_ViewBinding(GsmLoraAlarmPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GsmLoraAlarmPhoneActivity_ViewBinding(final GsmLoraAlarmPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the given
        // text, when the id is absent or the view is not an ImageButton.
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        // A view that takes clicks is first looked up as a plain View. The same reference can then
        // be cast for the field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        view2131296813 = view;
        // Every listener here calls the same onViewClicked, so the activity must tell the sources
        // apart by the view it is passed. The debouncing base class drops clicks that follow an
        // earlier one too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlarmPhoneStatue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_phone_statue, "field 'tvAlarmPhoneStatue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_sms, "field 'imgSms' and method 'onViewClicked'");
        target.imgSms = Utils.castView(view, R.id.img_sms, "field 'imgSms'", ImageView.class);
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSmsReceive = Utils.findRequiredViewAsType(source, R.id.layout_sms_receive, "field 'layoutSmsReceive'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
        target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutPhoneReceive = Utils.findRequiredViewAsType(source, R.id.layout_phone_receive, "field 'layoutPhoneReceive'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_sms_phone, "field 'imgSmsPhone' and method 'onViewClicked'");
        target.imgSmsPhone = Utils.castView(view, R.id.img_sms_phone, "field 'imgSmsPhone'", ImageView.class);
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSmsphoneReceive = Utils.findRequiredViewAsType(source, R.id.layout_smsphone_receive, "field 'layoutSmsphoneReceive'", RelativeLayout.class);
        target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
        // imgAddPhone gets no listener. Taps on the add-phone row reach onViewClicked through
        // layoutAddPhone below.
        target.imgAddPhone = Utils.findRequiredViewAsType(source, R.id.img_add_phone, "field 'imgAddPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_add_phone, "field 'layoutAddPhone' and method 'onViewClicked'");
        target.layoutAddPhone = Utils.castView(view, R.id.layout_add_phone, "field 'layoutAddPhone'", RelativeLayout.class);
        view2131296757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onViewClicked'");
        target.imgSwitch = Utils.castView(view, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, with no cast and no listener.
        target.viewUnclick = Utils.findRequiredView(source, R.id.view_unclick, "field 'viewUnclick'");
    }

    @Override
    public void unbind() {
        GsmLoraAlarmPhoneActivity target = this.target;
        // A second unbind fails here rather than nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree.
        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.tvAlarmPhoneStatue = null;
        target.imgSms = null;
        target.layoutSmsReceive = null;
        target.imgPhone = null;
        target.layoutPhoneReceive = null;
        target.imgSmsPhone = null;
        target.layoutSmsphoneReceive = null;
        target.rvPhone = null;
        target.imgAddPhone = null;
        target.layoutAddPhone = null;
        target.imgSwitch = null;
        target.viewUnclick = null;

        // Each listener is removed first, which breaks the path from the view back to the activity
        // through the anonymous listener. The kept view reference is then released.
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131297011.setOnClickListener(null);
        view2131297011 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
    }
}
