/*
 * Binds the views of ByQrCodeXMActivity's layout into that activity's fields and sends clicks on
 * six of them to the activity's single onClick method. The two-argument constructor does all
 * lookups against a root view. The one-argument form passes the activity's window decor view as
 * that root. The six clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the activity's fields are cleared. The binding must be built before
 * any bound field is used, and unbind may run only once per instance.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylator.xhouse.iot.R;

public class ByQrCodeXMActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and cleared by unbind. A null value marks this binding as already
     * released.
     */
    private ByQrCodeXMActivity target;

    /**
     * Clickable views are held here, apart from the activity's fields, so unbind can still reach
     * them to remove their listeners.
     */
    private View titleBtnBackView;
    private View imgBtnClearView;
    private View btnNextView;
    private View tvNoDuduView;
    private View btnAddView;
    private View btnListenDuduView;

    /**
     * Use this form only once the activity's content view is set, because the decor view is the
     * root that every lookup searches.
     */
    public ByQrCodeXMActivity_ViewBinding(ByQrCodeXMActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ByQrCodeXMActivity_ViewBinding(final ByQrCodeXMActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable view: the view is found as a plain View, cast
        // to the field's type, saved, and given a listener.
        View view;
        // The description string appears only in the exception raised when the id is missing from
        // the layout. A missing id stops the constructor there, so fields bound later in this
        // constructor stay unset.
        view = Utils.findRequiredView(source, R.id.title_btn_back, "field 'titleBtnBack' and method 'onClick'");
        target.titleBtnBack = Utils.castView(view, R.id.title_btn_back, "field 'titleBtnBack'", ImageButton.class);
        titleBtnBackView = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so a
        // double tap reaches onClick once. Every clickable view here forwards to the same onClick,
        // which must tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call. A view whose class
        // does not match the given type fails here, not at first use.
        target.titleTvText = Utils.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", TextView.class);
        target.imgBtnCamera = Utils.findRequiredViewAsType(source, R.id.ll_btn_camera, "field 'imgBtnCamera'", LinearLayout.class);
        target.titleImgbtnRight = Utils.findRequiredViewAsType(source, R.id.title_imgbtn_right, "field 'titleImgbtnRight'", ImageButton.class);
        target.titleBtnRight = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'titleBtnRight'", Button.class);
        target.imgCameraBg = Utils.findRequiredViewAsType(source, R.id.img_camera_bg, "field 'imgCameraBg'", ImageView.class);
        target.tvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tvSsid'", TextView.class);
        target.edtWifiPassword = Utils.findRequiredViewAsType(source, R.id.edt_wifi_password, "field 'edtWifiPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_btn_clear, "field 'imgBtnClear' and method 'onClick'");
        target.imgBtnClear = Utils.castView(view, R.id.img_btn_clear, "field 'imgBtnClear'", ImageButton.class);
        imgBtnClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkboxPswOpt = Utils.findRequiredViewAsType(source, R.id.checkbox_psw_opt, "field 'checkboxPswOpt'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutSsid = Utils.findRequiredViewAsType(source, R.id.layout_ssid, "field 'layoutSsid'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_no_dudu, "field 'tvNoDudu' and method 'onClick'");
        target.tvNoDudu = Utils.castView(view, R.id.tv_no_dudu, "field 'tvNoDudu'", TextView.class);
        tvNoDuduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_listen_dudu, "field 'btnListenDudu' and method 'onClick'");
        target.btnListenDudu = Utils.castView(view, R.id.btn_listen_dudu, "field 'btnListenDudu'", Button.class);
        btnListenDuduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutDudu = Utils.findRequiredViewAsType(source, R.id.layout_dudu, "field 'layoutDudu'", LinearLayout.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.llfirst, "field 'llFirst'",LinearLayout.class);
        target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'",LinearLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'",ImageView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'",TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // reset.
        ByQrCodeXMActivity target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBtnBack = null;
        target.titleTvText = null;
        target.imgBtnCamera = null;
        target.titleImgbtnRight = null;
        target.titleBtnRight = null;
        target.imgCameraBg = null;
        target.tvSsid = null;
        target.edtWifiPassword = null;
        target.imgBtnClear = null;
        target.checkboxPswOpt = null;
        target.btnNext = null;
        target.layoutSsid = null;
        target.tvNoDudu = null;
        target.btn_add = null;
        target.btnListenDudu = null;
        target.layoutDudu = null;
        target.llFirst = null;
        target.llQrcode = null;
        target.ivQrcode = null;
        target.tvSecond = null;

        // Listeners are removed through the saved views because the activity fields that pointed
        // at them were nulled above. Removing them drops the listeners' references to the
        // activity.
        titleBtnBackView.setOnClickListener(null);
        titleBtnBackView = null;
        imgBtnClearView.setOnClickListener(null);
        imgBtnClearView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvNoDuduView.setOnClickListener(null);
        tvNoDuduView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnListenDuduView.setOnClickListener(null);
        btnListenDuduView = null;
    }
}
