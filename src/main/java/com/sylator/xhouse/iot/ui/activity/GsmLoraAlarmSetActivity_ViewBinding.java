/*
 * Binds the alarm settings screen's views into the target activity's fields. Three of them, the
 * title's right button and the two receive-method rows, are wired to the activity's onViewClicked
 * through debouncing listeners. The views that get listeners are also held here so unbind can
 * remove those listeners. unbind may run once and clears everything the binding set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class GsmLoraAlarmSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here means the bindings are already cleared.
     */
    private GsmLoraAlarmSetActivity target;
    private View view2131296813;
    private View view2131296930;
    private View view2131296928;

    /**
     * Searches the activity's whole decor view, so the content view must already be set or the
     * first required lookup throws.
     */
    public GsmLoraAlarmSetActivity_ViewBinding(GsmLoraAlarmSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GsmLoraAlarmSetActivity_ViewBinding(final GsmLoraAlarmSetActivity target, View source) {
        this.target = target;

        View view;
        target.titleBtnBack = Utils.findRequiredViewAsType(source, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        // Looked up as a plain View and then cast, because the same object is both stored in the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.title_btn_right, "field 'titleBtnRight' and method 'onViewClicked'");
        target.titleBtnRight = Utils.castView(view, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        view2131296813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlarmPhoneStatue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_phone_statue, "field 'tvAlarmPhoneStatue'", TextView.class);
        // The row must be a LinearLayout. If the layout holds another type at this id, castView
        // throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.layout_gsmlora_phone_receive, "field 'layoutGsmloraPhoneReceive' and method 'onViewClicked'");
        target.layoutGsmloraPhoneReceive = Utils.castView(view, R.id.layout_gsmlora_phone_receive, "field 'layoutGsmloraPhoneReceive'", LinearLayout.class);
        view2131296930 = view;
        // Shares onViewClicked with the other two listeners, so that method must branch on the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_gsmlora_email, "field 'layoutGsmloraEmail' and method 'onViewClicked'");
        target.layoutGsmloraEmail = Utils.castView(view, R.id.layout_gsmlora_email, "field 'layoutGsmloraEmail'", LinearLayout.class);
        view2131296928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only text view, bound without a listener.
        target.tvAlarmStatue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_statue, "field 'tvAlarmStatue'", TextView.class);
    }

    @Override
    public void unbind() {
        GsmLoraAlarmSetActivity target = this.target;
        // target doubles as the bound flag, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBtnBack = null;
        target.titleTvText = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.tvAlarmPhoneStatue = null;
        target.layoutGsmloraPhoneReceive = null;
        target.layoutGsmloraEmail = null;
        target.tvAlarmStatue = null;

        // Listeners are cleared before the views are dropped, so the views stop holding the
        // activity through the anonymous listeners.
        view2131296813.setOnClickListener(null);
        view2131296813 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
    }
}
