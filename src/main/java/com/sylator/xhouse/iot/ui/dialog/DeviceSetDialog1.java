/*
 * Builds one centred dialog whose content is chosen by an integer opt. It is used both for text
 * input (names, addresses, a phone number, a Wi-Fi password, digit-only values) and for yes/no
 * confirmations. The constructor stores opt, the message, an optional title and a listener.
 * onCreate runs when the dialog is first created, for example on show(): it inflates
 * dialog_layout1, centres the window, looks up the views and configures them in one switch on opt.
 * Either it shows the edit box, prefilled or hinted with msg, or it shows the body text, and it
 * picks the title and OK label. Clicks on both buttons go through onClick to the caller's
 * DialogListener.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

/**
 * 设备设置通用对话框
 *
 */
public class DeviceSetDialog1 extends Dialog implements android.view.View.OnClickListener {

    /**
     * The view fields below are assigned in onCreate, so they are null until the dialog is first
     * created; code in the same package that reads edtName must run after that point.
     */
    EditText edtName;
    Button btnDialogCancel;
    Button btnDialogOk;
    TextView tvDeleteContent;
    TextView tvTitle;
    private Context mContext;
    /**
     * Fixed at construction and read once in onCreate; a value with no matching case leaves the
     * layout's own defaults untouched.
     */
    private int opt;
    private DialogListener listener;
    /**
     * msg serves as prefill, hint, body or title depending on opt; title is read only by cases 25,
     * 26, 27, 29, 100 and 101.
     */
    private String msg, title;

    /**
     * This constructor leaves title null, so it suits the cases that take their title from
     * resources or from msg.
     */
    public DeviceSetDialog1(int opt, String msg, Context context, int height, int width, int theme, DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        mContext = context;
    }
    /**
     * Use this constructor for the cases that display a caller-supplied title.
     */
    public DeviceSetDialog1(int opt,String title, String msg, Context context, int theme, DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        mContext = context;
    }

    /**
     * Called for both OK and Cancel; the dialog neither dismisses itself nor reads edtName, so the
     * implementation must tell the buttons apart by view id and do both.
     */
    public interface DialogListener {
        public void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layout1);

        // 设置居中
        Window window = getWindow();
        // Centre gravity on the window attributes places the dialog in the middle of the screen.
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(localLayoutParams);

        setContentView(R.layout.dialog_layout1);

        btnDialogCancel = (Button) this.findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) this.findViewById(R.id.dialog_ok);
        edtName = (EditText) this.findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) this.findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) this.findViewById(R.id.dialog_title_tv);


        // Both buttons report to this dialog, which forwards each click unchanged to the listener.
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        // Normalising null to an empty string keeps the setText calls below from receiving null.
        // The later null checks in cases 9 and 11 therefore only ever see the empty-string case.
        if (null == msg) msg = "";

        // In each case, input prompts show edtName and hide tvDeleteContent, confirmation prompts
        // do the reverse, and the OK label is set from one of several string resources.
        switch (opt) {
            case 0: {
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_name));
                edtName.setVisibility(View.VISIBLE);
                // Prefilled with msg so the current value can be edited; cases 2, 5 and 6 repeat
                // this pattern with different titles.
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 1: {
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                // The body keeps the text from the layout here, unlike cases 3 and 4, which put
                // msg into it.
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 2: {
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 3: {
                // Cases 3 and 4 configure identical views.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 4: {
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 5: {
                tvTitle.setText(R.string.rf_device_set_txt_remote_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 6: {
                tvTitle.setText(R.string.rf_device_set_txt_rf_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 7: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                // The body comes from a resource string, so msg has no effect in cases 7 and 8.
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 8: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 9: {
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                // A non-empty msg prefills the name, otherwise the hint appears; for example msg
                // "" shows add_group_name_hint in an empty field.
                if (null != msg && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));

            }
            break;
            case 10: {
                tvTitle.setText(mContext.getString(R.string.rf_device_delete_dialog_title));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 11: {
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if (null != msg && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));

            }
            break;
            case 12: {
                tvTitle.setText(mContext.getString(R.string.rf_device_delete_dialog_title));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete_scene);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 13: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_user_association);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 14: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 15: {
                tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.infrared_repeater_txt_ok));
            }
            break;

            case 16: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;

            case 17: {
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                // The hint is visible only while the field is empty, that is when msg is "" or
                // after the user clears it.
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;

            case 18: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 19: {
                // The title comes from msg, and the edit box starts empty with only a password
                // hint.
                tvTitle.setText(msg);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.pls_enter_wifi_pwd);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 20: {
                tvTitle.setText(mContext.getString(R.string.camera_delete_photo));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 21: {
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                // Cancel is made visible explicitly only in this case; the other cases keep
                // whatever visibility the layout gives it.
                btnDialogCancel.setVisibility(View.VISIBLE);
            }
            break;
            case 22: {
                if (TextUtils.isEmpty(msg)) {

                }
                // The field is prefilled with msg, and the phone-number hint shows only when msg
                // is empty.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            }
            break;
            case 23: {
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 24: {
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 25: {
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                // Here msg becomes the hint rather than the text, so the field starts empty.
                edtName.setHint(msg);
                // DigitsKeyListener accepts only the characters 0 to 9, so typed input cannot
                // contain letters, signs or a decimal point.
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//输入范围限制
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 26: {
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 27: {
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                // The same as case 25 but without a digits-only restriction on input.
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 29: {
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 100: {
                // A generic confirmation whose title and body both come from the caller; case 101
                // differs only in the OK label.
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
            }
            break;
            case 101: {
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.learn_rf_device_txt_start_learnning));
            }
            break;
        }

    }

    @Override
    public void onClick(View v) {
        // Forwards every click from both buttons; a null listener makes this throw
        // NullPointerException.
        listener.onClick(v);
    }
}
