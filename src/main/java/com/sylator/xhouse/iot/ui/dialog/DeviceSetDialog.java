/*
 * Shows a centered confirmation or input dialog whose title, message, text field and OK label are
 * chosen by an integer mode. A caller builds it with a mode, text and a DialogListener. The
 * framework then runs onCreate, which inflates dialog_layout, wires both buttons to this object
 * and fills the views through a switch on opt. Clicks on OK or Cancel are passed unchanged to the
 * listener, which can tell them apart by view id and, for input modes, read edtName. Modes 30 and
 * 38 also attach text watchers that cap the length of the typed name.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.photos.AppUtil;

public class DeviceSetDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives every button click. It must be non-null before a button is tapped, because onClick
     * calls it without a check.
     */
    private DialogListener listener;
    /**
     * Its role depends on opt: prefilled edit text, message body, hint, or in mode 19 the title.
     * onCreate replaces null with an empty string, so later setText and setHint calls never
     * receive null from it.
     */
    private String msg;
    /**
     * Selects the layout variant in onCreate's switch. Values with no case, such as 28 or anything
     * above 104, leave the inflated layout unchanged.
     */
    private int opt;
    /**
     * Used to look up string resources for the titles and button labels.
     */
    private Context mContext;
    /**
     * Shown as the title only by modes 25, 26, 27, 29, 100 and 101. Only the first constructor
     * sets it.
     */
    private String title;

    Button btnDialogCancel;
    Button btnDialogOk;
    /**
     * The one input field, reused for names, a phone number, a password prompt and digit entry,
     * and hidden in message-only modes. It is package-private like the other view fields, so other
     * code can read the typed value from it.
     */
    EditText edtName;
    TextView tvTitle;
    /**
     * Body text for confirmation and tip modes; hidden in input modes.
     */
    TextView tvDeleteContent;

    /**
     * Constructor for modes that print a caller-supplied title. It only stores values; the views
     * are not filled until onCreate runs.
     */
    public DeviceSetDialog(int opt, String title, String msg, Context context, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        this.mContext = context;
    }

    /**
     * Without a title argument, title stays null, so modes that print it show an empty title. The
     * width and height parameters are accepted but never stored or read.
     */
    public DeviceSetDialog(int opt, String msg, Context context, int width, int height, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centers the window. Writing the attributes back with setAttributes is what makes the
        // change take effect.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // The findViewById calls below resolve against the hierarchy set by this call, so every
        // lookup has to come after it.
        setContentView(R.layout.dialog_layout);
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        edtName = (EditText) findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        // Both buttons report to this dialog's onClick, which forwards the click to listener.
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Normalizes msg so every later setText, setHint and equality check in the switch sees a
        // non-null string.
        if (msg == null) {
            msg = "";
        }
        // Most cases set the title, show either edtName or tvDeleteContent and hide the other,
        // then label OK. Modes 3, 4, 16, 21, 24, 26, 29, 35 to 37, 39, 100, 101, 103 and 104 show
        // msg as the body. The other message modes use a fixed string resource.
        switch (opt) {
            // Device-name edit, prefilled with msg.
            case 0:
                tvTitle.setText(mContext.getString( R.string.device_set_txt_title_device_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                break;
            // Delete confirmation that sets no body text, so tvDeleteContent keeps whatever text
            // the layout defines.
            case 1:
                tvTitle.setText(mContext.getString( R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Rename input; it differs from mode 0 only in the title resource.
            case 2:
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                break;
            // Modes 3 and 4 produce identical views, with msg as the reminder body.
            case 3:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 4:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Modes 5 and 6 are name edits that differ from mode 0 only in their title resource.
            case 5:
                tvTitle.setText(R.string.rf_device_set_txt_remote_dialog_title);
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
            // Modes 7 and 8 share the delete title and differ only in the fixed body resource.
            case 7:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 8:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // An empty msg, including a null one already turned into "" above, shows the
            // group-name hint instead of prefilled text.
            case 9:
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.dialog_ok));
                break;
            case 10:
                tvTitle.setText(mContext.getString( R.string.rf_device_delete_dialog_title));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString( R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Same pattern as mode 9 but with a scene-name title; it reuses the group-name hint.
            case 11:
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.dialog_ok));
                break;
            case 12:
                tvTitle.setText(mContext.getString( R.string.rf_device_delete_dialog_title));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete_scene);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Modes 13, 14, 18, 23, 31, 32 and 40 share the delete title and OK label and differ
            // only in the body resource.
            case 13:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_user_association);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 14:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Prompt about leaving the current learning session, with its own OK label resource.
            case 15:
                tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.infrared_repeater_txt_ok));
                break;
            case 16:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 17:
                // The hint is set before the text, so it shows only when msg is empty or the user
                // clears the field.
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 18:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 19:
                // msg becomes the title here. The field starts empty and shows the
                // pls_enter_wifi_pwd hint.
                tvTitle.setText(msg);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.pls_enter_wifi_pwd);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 20:
                tvTitle.setText(mContext.getString( R.string.camera_delete_photo));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString( R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 21:
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText( msg );
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                // This is the only mode that sets the cancel button visible explicitly. Other
                // modes keep its visibility from the layout.
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;
            case 22:
                TextUtils.isEmpty(msg);
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                // Prefills the phone field with msg. The hint set next appears only when msg is
                // empty.
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 23:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 24:
                tvTitle.setText(mContext.getString( R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 25:
                // Mode 25 uses msg as a hint, not a value. The key listener accepts only the ten
                // digits 0 to 9, and the title needs the first constructor.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 26:
                // Title and body both come from the caller, and the edit field is hidden.
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 27:
                // Free-text input with a caller title and msg as the hint; the field starts empty.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Mode 29 never sets tvDeleteContent's visibility, so the body shows only if the
            // layout leaves that view visible.
            case 29:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 30:
                // Mode 30 is the device-name edit of mode 0 plus a watcher that keeps
                // AppUtil.getStrLength of the trimmed name at most 32.
                tvTitle.setText(mContext.getString( R.string.device_set_txt_title_device_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                //限制输入过多
                edtName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The threshold uses AppUtil's measure of the trimmed text, but the cap
                        // below counts plain characters. Each change at or past 32 freezes the
                        // maximum at the current character count. setFilters replaces any
                        // filters already on the field.
                        int length = AppUtil.getStrLength("" + edtName.getText().toString().trim());
                        // Example: if the trimmed text measures 35, the loop drops one trailing
                        // character per pass until the measure is 32 or less.
                        if (length > 32) {
                            String text = edtName.getText().toString().trim();
                            while (AppUtil.getStrLength(text) > 32) {
                                text = text.substring(0, text.length() - 1);
                            }
                            // Writing back the shortened text re-enters this watcher, which now
                            // sees a measure of at most 32. Moving the cursor to the end keeps
                            // typing at the tail.
                            edtName.setText(text);
                            edtName.setSelection(edtName.getText().length());
                        }
                        // At a measure of exactly 32 nothing is cut, but the cap is still applied,
                        // so the next typed character is rejected by the filter.
                        if (length >= 32) {
                            InputFilter[] filters = {new InputFilter.LengthFilter(edtName.getText().length())};
                            edtName.setFilters(filters);
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case 31:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.ble_cardlist_sure_delcard);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 32:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.ble_sysn_message);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 33:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_device_guide_txt5);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.go_connect_txt));
                break;
            case 34:
                tvTitle.setText(mContext.getString( R.string.ble_user_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                break;
            case 35:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 36:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 37:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.go_connect_txt));
                break;
            case 38:
                // Mode 38 is the same device-name edit with a simpler cap: at most 16 plain
                // characters after trimming.
                tvTitle.setText(mContext.getString( R.string.device_set_txt_title_device_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                //限制输入过多
                edtName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing the 16th visible character caps the field at its current length,
                        // so later keys are rejected.
                        int length = edtName.getText().toString().trim().length();
                        // Example: pasting 20 characters gives a trimmed length of 20, which is
                        // over 16, so the field is rewritten with the first 16. Leading and
                        // trailing spaces are dropped in the same step.
                        if (length > 16) {
                            // substring(0, 16) cannot run past the end, because the trimmed length
                            // checked above is at least 17.
                            edtName.setText(edtName.getText().toString().trim().substring(0, 16));
                            edtName.setSelection(edtName.getText().length());
                        }
                        if (length >= 16) {
                            InputFilter[] filters = {new InputFilter.LengthFilter(edtName.getText().length())};
                            edtName.setFilters(filters);
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case 39:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                // This is the only mode that centers the body text horizontally.
                tvDeleteContent.setGravity(Gravity.CENTER_HORIZONTAL);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 40:
                tvTitle.setText(R.string.rf_device_delete_dialog_title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.gsmlora_del_noclose);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Modes 100 and 101 take both title and msg from the caller. 101 labels OK with the
            // start-learning string instead of the usual OK text.
            case 100:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 101:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.learn_rf_device_txt_start_learnning));
                break;

            case 102:
                // Name edit with the wifi_set_button_name title, prefilled with msg.
                tvTitle.setText(mContext.getString( R.string.wifi_set_button_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.language_title_right_btn_txt));
                break;
            case 103:
                // Delete confirmation like mode 1, but with msg as the body.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            case 104://WIFI遥控器解绑
                // Unbind confirmation that shows msg as the body.
                tvTitle.setText(mContext.getString(R.string.wifi_remote_unbind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString( R.string.forgot_password_txt_btn_ok));
                break;
            // Unlisted modes leave the inflated layout as it is, with both buttons still wired to
            // onClick.
            default:
                break;
        }
    }

    /**
     * Forwards each OK or Cancel click unchanged. The dialog is not dismissed here, so the
     * listener decides whether and when to close it.
     */
    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    /**
     * Callback for both buttons. The View argument is the tapped button, whose id is
     * R.id.dialog_ok or R.id.dialog_cancel.
     */
    public interface DialogListener {
        void onClick(View v);
    }

}
