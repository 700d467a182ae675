/*
 * Builds a centered confirmation or text-entry dialog whose title, message, input field and button
 * labels are chosen by an integer mode passed to the constructor. The constructors only store the
 * mode, message, title and context; onCreate inflates the layout, finds the views and applies the
 * branch of the mode switch that matches the stored opt. The two action buttons and two underlined
 * link texts all report their clicks through one DialogListener, which receives the clicked View
 * and must tell the views apart and close the dialog itself. Any text the user typed stays in the
 * package-private edtName field for callers to read.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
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
 * Acts as its own click handler, so every clickable view wired up in onCreate funnels into the
 * single onClick below.
 */
public class PermissionSetDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private DialogListener listener;
    /**
     * Mode code read once in onCreate to pick the layout branch; a value with no matching case
     * leaves every view as the layout file defines it.
     */
    private int opt;
    /**
     * Shown as message text, hint, prefilled input or title depending on the mode; replaced by ""
     * in onCreate when null.
     */
    private String msg;
    /**
     * Only set by the second constructor and only read by modes 25, 26, 27, 100 and 29.
     */
    private String title;
    /**
     * These view fields are package-private and stay null until onCreate runs, so callers in this
     * package can read them (for example edtName's text) only after the dialog has been shown.
     */
    Button btnDialogOk;
    Button btnDialogCancel;
    EditText edtName;
    TextView tvDeleteContent;
    TextView tvTitle;

    /**
     * Stores mode, message, context and listener but leaves title null, so the title-driven modes
     * (25, 26, 27, 100, 29) display no title text when built this way.
     */
    public PermissionSetDialog(int opt, String msg, Context mContext, int radioGroupItemIdByName, int txt,  int theme, DialogListener listener) {
        super(mContext, theme);

        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.mContext = mContext;
    }

    /**
     * Same as the constructor above but also records a caller-supplied title for the modes that
     * display it.
     */
    public PermissionSetDialog(int opt, String title, String msg, Context mContext,int theme, DialogListener listener) {
        super(mContext, theme);

        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        this.mContext = mContext;
    }

    /**
     * Inflates the layout, centers the window, wires the click handlers and then configures the
     * views for the stored mode; nothing here depends on whether the dialog was shown before, so
     * it configures the views the same way each time it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_permission);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Center gravity only takes effect once the modified attributes are written back to the
        // window on the following lines.
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
        setContentView(R.layout.dialog_layout_permission);
        // View lookups must come after setContentView, otherwise findViewById has no hierarchy to
        // search.
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        edtName = (EditText) findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        TextView tvPrivacyPolicy = (TextView) findViewById(R.id.tv_privacy_policy);
        // OR-ing the underline flag into the existing paint flags keeps anti-aliasing and any
        // other flags the TextView already had.
        tvPrivacyPolicy.getPaint().setFlags(tvPrivacyPolicy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView tvUserAgreement = (TextView) findViewById(R.id.tv_uer_agreement);
        tvUserAgreement.getPaint().setFlags(tvUserAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Cancel, OK and both link texts all go to onClick, so the listener receives four
        // different views and must branch on their ids.
        btnDialogCancel.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Turning a null message into "" means the setText and setHint calls below always receive
        // a non-null string.
        if (msg != null) {
        } else {
            msg = "";
        }

        // Input modes (0, 2, 5, 6, 9, 11, 17, 19, 22, 25, 27) show edtName and hide the message
        // view; the remaining modes show the message view and hide edtName, and mode 29 leaves the
        // message view's visibility to the layout.
        switch (opt) {

            // Uses msg as a hint rather than prefilled text and restricts typing to the digits 0
            // to 9 through the key listener.
            case 25:

                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                tvDeleteContent.setVisibility(View.GONE);

                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            // Like mode 100 but explicitly hides the input field first and shows the message view
            // after setting its text.
            case 26:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            // Same as mode 25 except that any characters may be typed.
            case 27:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

            // Single-button notice: the cancel button is hidden, so OK is the only way for the
            // listener to be told of a choice.
            case 21:
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                btnDialogCancel.setVisibility(View.GONE);
                break;
            // Only the title changes here; the message view keeps whatever text the layout
            // defines, since msg is not applied.
            case 1:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device) );
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            // Rename-style modes (0, 2, 5, 6) prefill edtName with msg so the current value can be
            // edited.
            case 0:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_name) );
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;

            // Modes 3 and 4 are configured identically: a reminder title with msg as the body.
            case 3:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

            case 2:
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;

            case 5:
                tvTitle.setText(R.string.rf_device_set_txt_remote_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;
            case 6:
                tvTitle.setText(R.string.rf_device_set_txt_rf_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;
            case 7:
                // Delete confirmations in modes 7, 8, 10, 12, 13, 14, 18, 20 and 23 take their
                // body from string resources, so msg is ignored for them.
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 8:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 4:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 9:
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                // After the normalization above msg is never null here, so this effectively checks
                // for an empty string: "" shows the hint, while a name such as "Kitchen" is placed
                // in the field for editing.
                if(msg==null||"".equals(msg)){
                    edtName.setHint(R.string.add_group_name_hint);
                }else{
                    edtName.setText(msg);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok) );
                break;
            case 10:
                tvTitle.setText(mContext.getString(R.string.rf_device_delete_dialog_title) );
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.add_group_txt_delete_btn) );
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 11:
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if(msg==null||"".equals(msg)){
                    edtName.setHint(R.string.add_group_name_hint);
                }else{
                    edtName.setText(msg);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok) );
                break;
            case 12:
                tvTitle.setText(mContext.getString(R.string.rf_device_delete_dialog_title) );
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete_scene);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 13:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_user_association);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 14:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

            case 15:
                // Uses its own OK label rather than the shared confirm string used by most other
                // confirmation modes.
                tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.infrared_repeater_txt_ok) );
                break;
            case 16:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                // Delete confirmation whose body comes from the caller's msg instead of a fixed
                // resource string.
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

            case 17:
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                // Both hint and text are set, so the hint is visible only when msg is empty; a
                // non-empty msg covers it.
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;
            case 18:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

            case 19:
                // The caller's msg becomes the title here, while the input field starts empty with
                // a fixed password hint.
                tvTitle.setText(msg);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.pls_enter_wifi_pwd);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;
            case 20:
                tvTitle.setText(mContext.getString(R.string.camera_delete_photo) );
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;

           case 22:
               // The emptiness test has an empty body, so the branch below runs the same whether
               // or not a phone number was passed.
               String phone=msg;
               if(TextUtils.isEmpty(phone)){

               }
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone) );
                edtName.setVisibility(View.VISIBLE);
                // Prefills any existing number and sets a hint, which appears only when msg is
                // empty.
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt) );
                break;
            case 23:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            case 24:
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure) );
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            // Generic message mode that takes both the title and the body from the caller.
            case 100:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok) );
                break;
            // Consent-style layout: relabels both buttons and forces the cancel button visible,
            // while the message view relies on the layout's default visibility.
            case 29:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.add_permissoin_ok) );
                btnDialogCancel.setText(mContext.getString(R.string.add_permissoin_disaggree));
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;





        }

    }


    /**
     * Does not dismiss the dialog; the listener receives every click, including cancel, and must
     * call dismiss itself when the dialog should close.
     */
    @Override
    public void onClick(View v) {

        listener.onClick(v);
    }

    /**
     * Callback contract for the dialog's clicks; implementations usually compare view.getId()
     * against the ids wired in onCreate to decide what happened.
     */
    public interface DialogListener {
        public void onClick(View view);
    }


}
