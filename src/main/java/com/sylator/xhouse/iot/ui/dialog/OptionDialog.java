/*
 * Builds a confirm-or-input dialog whose single layout is reconfigured by an integer option code
 * chosen at construction. The constructors store the code, texts and listener. onCreate inflates
 * the layout, looks up the buttons, edit field and text views, and then a switch on the code sets
 * the title, shows either the edit field or the message text, and relabels the OK button. Both
 * buttons route their clicks through onClick to the stored listener, so the caller decides what
 * each button does, including reading edtName.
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
import com.sylator.xhouse.iot.ui.activity.RegisterDialogListener;

public final class OptionDialog extends Dialog implements View.OnClickListener {

    /**
     * These view fields are package-private and stay null until onCreate runs on first show, so
     * callers can read edtName only after the dialog has been shown.
     */
    Button btnDialogCancel;
    Button btnDialogOk;
    EditText edtName;
    TextView tvDeleteContent;
    TextView tvTitle;
    private Context mContext;
    /**
     * Selects the branch of the switch in onCreate; a code with no case leaves the layout as
     * inflated, with only the button listeners wired.
     */
    private int opt;
    /**
     * Only the six-argument constructor sets this; with the other two it stays null, so cases that
     * show the title (25, 26, 27, 29, 30, 100, 101) show an empty title, because TextView treats
     * null text as empty.
     */
    private String title;

    private String msg;

    /**
     * Receives every OK and Cancel click; it is never null-checked, so a null listener throws
     * NullPointerException on the first button press.
     */
    private DeviceSetDialog1.DialogListener listener;

    /**
     * Full form, needed by the cases that take their title from the caller rather than from a
     * string resource.
     */
    public OptionDialog(int opt, String title, String msg, Context context,
                        int theme, DeviceSetDialog1.DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        this.mContext = context;
    }

    /**
     * Leaves title null, so it suits only cases whose title comes from a resource or, as in case
     * 19, from msg.
     */
    public OptionDialog(int opt, String msg, Context context,
                        int theme, DeviceSetDialog1.DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.mContext = context;
    }

    /**
     * Fixes the code at 31 and the theme at R.style.DialogTheme, giving a tips dialog whose OK
     * button is labelled with R.string.to_login and whose Cancel button is explicitly visible; the
     * RegisterDialogListener is stored in the same listener field as the other forms.
     */
    public OptionDialog(String msg, Context context, RegisterDialogListener listener) {
        super(context, R.style.DialogTheme);
        this.opt = 31;
        this.listener = listener;
        this.msg = msg;
        this.mContext = context;
    }

    /**
     * Both buttons register this dialog as their click listener, so the view passed on is the one
     * to check to tell OK from Cancel. Nothing in this class dismisses the dialog, so closing it
     * is up to the listener.
     */
    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    /**
     * Runs once, when the dialog is first shown, so the constructor fields must already hold their
     * final values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout1);
        // Sets the window gravity to centre so the dialog is placed in the middle of the screen,
        // whatever the theme's default placement is.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_layout1);

        // These lookups must come after setContentView; before it findViewById returns null and
        // every later call would throw.
        btnDialogCancel = (Button) this.findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) this.findViewById(R.id.dialog_ok);
        edtName = (EditText) this.findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) this.findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) this.findViewById(R.id.dialog_title_tv);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Normalising null to empty here lets every case pass msg to setText or setHint without
        // its own null check.
        if (msg == null) {
            msg = "";
        }
        // Each case sets which of edtName and tvDeleteContent is visible. Cases that skip one
        // leave it as the layout defines it: 19, 25 and 27 never fill edtName, and 29 and 30 never
        // set tvDeleteContent's visibility.
        switch (opt) {
            // Input cases 0, 2, 5, 6 and 17 prefill edtName with msg so the user edits the current
            // value; 17 also sets a hint, which appears only when msg is empty.
            case 0:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));

                break;
            // Confirmation with a fixed resource title and no edit field; tvDeleteContent is shown
            // but left with the text the layout gives it.
            case 1:
                tvTitle.setText(mContext
                        .getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 2:
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));
                break;
            case 5:
                tvTitle.setText(R.string.device_set_txt_title_device_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));
                break;
            case 6:
                tvTitle.setText(R.string.rf_device_set_txt_rf_dialog_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));
                break;
            // Case 3 has no break, so it runs case 4's code: for example opt 3 with msg "abc"
            // shows the device_set_remind title and "abc" as the message.
            case 3:

            case 4:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 17:
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));
                break;
            // Shows a phone-number input: msg prefills the field, and the hint set afterwards is
            // what the user sees when msg is empty.
            case 22:
                if (TextUtils.isEmpty(msg)) {

                }
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.language_title_right_btn_txt));
                break;
            case 23:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 7:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 8:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Because msg is never null by now, only an empty msg takes the hint branch: msg ""
            // shows add_group_name_hint, while msg "Kitchen" shows "Kitchen" as editable text.
            // Case 11 below follows the same rule.
            case 9:
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg == null || "".equals(msg)) {
                    edtName.setHint(R.string.add_group_name_hint);
                } else {
                    edtName.setText(msg);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            case 10:
                tvTitle.setText(mContext
                        .getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext
                        .getString(R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 11:
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg == null || "".equals(msg)) {
                    edtName.setHint(R.string.add_group_name_hint);
                } else {
                    edtName.setText(msg);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.dialog_ok));
                break;

            case 12:
                tvTitle.setText(mContext
                        .getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;


            case 24:
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Cases 100 and 101 take both title and message from the caller and differ only in the
            // OK label, which 101 sets to the start-learning string.
            case 100:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 101:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.learn_rf_device_txt_start_learnning));
                break;
            // Here msg is a hint, not prefilled text, so the field starts empty.
            case 25:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                // DigitsKeyListener restricts typed input to the ten decimal digits, so signs,
                // spaces and separators are refused.
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));// 只允许输入数字
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 18:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 13:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 14:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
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
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));

                break;
            case 19:
                // The caller's msg becomes the title in this case, and the field starts empty with
                // a Wi-Fi password hint.
                tvTitle.setText(msg);//标题flag
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.ykwifi_config_txt_inter_wifi_psw);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 20://删除照片用
                tvTitle.setText(mContext.getString(R.string.camera_delete_photo));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 21:
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                // Cases 21 and 31 are the only ones that set the Cancel button visible; the others
                // leave it as the layout defines it.
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;
            case 26:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));

                break;
            case 27:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Cases 29 and 30 set the message text without changing its visibility; case 30 also
            // relabels both buttons with account-sharing strings, so the listener still receives
            // them as OK and Cancel.
            case 29:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext
                        .getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 30:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext
                        .getString(R.string.btndevice_accout_shares));
                btnDialogCancel.setText(mContext
                        .getString(R.string.btndevice_accout_sharer));
                break;
            case 31://登录提醒
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.to_login));
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;
            case 32:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.remotecope_toopen));
                break;
            // Unknown codes leave the layout's texts and visibilities untouched, while clicks
            // still reach the listener.
            default:
                break;
        }
    }


}
