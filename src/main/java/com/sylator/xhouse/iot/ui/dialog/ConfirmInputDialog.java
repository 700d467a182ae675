/*
 * Builds a centred prompt dialog whose title, text field, message and button labels are chosen in
 * onCreate by a switch on opt, and opt starts at 29, the agree/disagree permission prompt. The
 * constructor only stores the title, message, context and listener. onCreate runs when the dialog
 * is first shown: it inflates the layout, sizes the window, looks up and wires the views, then
 * fills them for the selected case. Clicks on both buttons and on the two underlined policy links
 * all go through onClick to the single listener.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.LoginPermissionDialogListener;

/**
 * 通用提示/输入对话框，按opt切换显示内容，默认显示权限提示（同意/不同意）
 */
public final class ConfirmInputDialog extends Dialog implements View.OnClickListener {
    /**
     * View fields are package-private and assigned in onCreate, so they stay null until the dialog
     * has been created.
     */
    Button btnDialogCancel;
    Button btnDialogOk;
    EditText edtName;
    TextView tvDeleteContent;
    TextView tvTitle;
    /**
     * Called for every click without a null check, so it must be set before the user can tap
     * anything.
     */
    private PermissionSetDialog.DialogListener listener;
    /**
     * Depending on opt this becomes the body text, the field's text or hint, or the title (case
     * 19); onCreate replaces null with an empty string.
     */
    private String msg;
    /**
     * Read only by cases 25, 26, 27, 29 and 100; every other case takes its title from a string
     * resource or from msg.
     */
    private String title;
    private Context mContext;
    /**
     * Selects the switch branch in onCreate. A value with no matching case leaves every view
     * exactly as the layout inflated it.
     */
    private int opt = 29;//default现在用这个来显示授权

    /**
     * Only stores its arguments, because no views exist yet; all view work waits for onCreate.
     * themeResId goes to Dialog to style the window.
     */
    public ConfirmInputDialog(String title, String msg, Context context, int themeResId, final LoginPermissionDialogListener listener) {
        super(context, themeResId);
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        this.mContext = context;
    }

    @Override
    public final void onClick(View view) {
        // Relays the cancel button, OK button, privacy-policy link and user-agreement link
        // unchanged, so the listener tells them apart by the view it receives.
        listener.onClick(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layout_permission);
        Window window = getWindow();
        // Changes to these attributes take effect only once they are passed back through
        // setAttributes below.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The same metrics feed both the width limit here and the scroll-height limit further
        // down.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Width is 320dp capped at 90% of the screen. At density 2 on a 720-pixel-wide screen that
        // is min(640, 648) = 640. At density 2.75 on the same width it is min(880, 648) = 648.
        int dialogWidth = (int) (320 * dm.density);
        int maxWidth = (int) (dm.widthPixels * 0.9f);
        attributes.width = Math.min(dialogWidth, maxWidth);
        // Height follows the content, which is why the scroll area gets its own cap below.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setContentView(R.layout.dialog_layout_permission);
        // findViewById on a Dialog needs the content view set first, so these lookups must stay
        // after setContentView.
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);

        edtName = (EditText) findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        TextView tv_PrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        // ORing the underline flag into the current paint flags keeps any flags already set, such
        // as anti-aliasing, instead of replacing them.
        tv_PrivacyPolicy.getPaint().setFlags(tv_PrivacyPolicy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView tv_user_aggrement = findViewById(R.id.tv_uer_agreement);
        tv_user_aggrement.getPaint().setFlags(tv_user_aggrement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btnDialogCancel.setOnClickListener(this);
        tv_user_aggrement.setOnClickListener(this);
        tv_PrivacyPolicy.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        
        // 设置ScrollView最大高度，使内容可滚动
        ScrollView scrollView = findViewById(R.id.sv_dialog_content);
        // Skipped when the layout has no sv_dialog_content view.
        if (scrollView != null) {
            // For example, a 2400-pixel-tall screen gives a cap of 1440 pixels.
            int maxScrollHeight = (int) (dm.heightPixels * 0.6f); // 最大高度为屏幕高度的60%
            // Posting runs the task later on the UI thread instead of during onCreate, before the
            // scroll view has been laid out.
            scrollView.post(new ScrollHeightClampTask(this, scrollView, maxScrollHeight));
        }
        // With this normalisation, every later setText, setHint and equals call receives a
        // non-null string.
        if (msg == null) {
            msg = "";
        }

        // Input cases (0, 2, 5, 6, 9, 11, 17, 19, 22, 25, 27) show edtName and hide
        // tvDeleteContent, and message cases do the reverse. Cases 29 and 100 hide edtName.
        switch (opt) {
            case 0:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 1:
                // tvDeleteContent is shown without setting its text, so whatever text the layout
                // defines is what appears.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 2:
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Cases 3, 4 and 16 produce identical output: a fixed reminder title with msg as the
            // body.
            case 3://remind
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 4:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 5:
                tvTitle.setText(R.string.device_set_txt_title_device_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 6:
                tvTitle.setText(R.string.rf_device_set_txt_rf_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 7:
                // Cases 7, 8, 13, 14, 18 and 23 ignore msg and show a fixed resource string as the
                // body; cases 13 and 23 show the same one.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 8:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 9:
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                // When a name is passed in, it is pre-filled for editing. When msg is empty, the
                // field stays blank and shows the group-name hint instead.
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            case 10:
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 11:
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                // Follows the same rule as case 9 and reuses the group-name hint for the scene
                // name.
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            case 12:
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 13:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 14:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 15:
                tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            case 16:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 17:
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                // The hint is set before the text, so it shows only when msg is empty.
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 18:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 19:
                // Here msg becomes the title, and the field starts blank with a fixed password
                // hint, so nothing passed in is pre-filled.
                tvTitle.setText(msg);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.ykwifi_config_txt_inter_wifi_psw);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 20:
                tvTitle.setText(mContext.getString(R.string.camera_delete_photo));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 21:
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                // Hiding cancel leaves OK as the only button in this message-only case.
                btnDialogCancel.setVisibility(View.GONE);
                break;
            case 22:
                TextUtils.isEmpty(msg);
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                // The hint is applied after the text, but it still shows only while the field is
                // empty.
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 23:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 24:
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 25:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                // msg is used as the hint rather than the text here, so the field starts blank.
                edtName.setHint(msg);
                // DigitsKeyListener replaces the field's key listener and accepts only the listed
                // characters. Typed letters, spaces or a minus sign are rejected.
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 26:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 27:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 29: {
                // 权限提示：同意/不同意
                tvTitle.setText(title);
                // tvDeleteContent keeps its layout visibility here. The cancel button is forced
                // visible and relabelled as the disagree choice, next to the agree label on OK.
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.add_permissoin_ok));
                btnDialogCancel.setText(mContext.getString(R.string.add_permissoin_disaggree));
                btnDialogCancel.setVisibility(View.VISIBLE);
            }
            break;
            case 100: {
                // Produces the same output as case 26, and as the last case it needs no break.
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }

        }
    }
}
