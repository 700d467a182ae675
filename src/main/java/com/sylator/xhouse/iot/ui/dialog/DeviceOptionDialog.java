/*
 * Builds one reusable confirm-or-input dialog whose content is chosen by an integer option code. A
 * constructor stores the option, the message text, an optional title or second message, and a
 * click listener, but nothing is drawn until onCreate sets the layout. In onCreate, a switch on
 * the option sets the title, shows either the text field or the message view, and relabels the OK
 * button. Both buttons send their clicks through onClick to the single stored listener, so the
 * caller decides what each button does and when the dialog closes. The views are package-visible
 * fields filled in onCreate, so code that reads the typed text must run after the dialog has been
 * created.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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
import com.sylator.xhouse.iot.ui.activity.CopyCardDialogListener;

import util.EmojiInputFilter;

/**
 * Acts as the click listener for both of its own buttons. Because the class is final, new prompts
 * are added as switch cases in onCreate, not by subclassing.
 */
public final class DeviceOptionDialog extends Dialog implements View.OnClickListener{

    /**
     * Selects which prompt the dialog shows.
     */
    private int opt;
    /**
     * Receives every button click. The second constructor stores a CopyCardDialogListener here,
     * which the assignment only allows if that type is a DeviceSetDialog.DialogListener subtype. A
     * null listener makes onClick throw a NullPointerException.
     */
    private DeviceSetDialog.DialogListener listener;
    /**
     * Package-visible so callers in this package can read, for example, the typed text from
     * edtName. All four stay null until onCreate assigns them.
     */
    Button btnDialogCancel;
    Button btnDialogOk;
    EditText edtName;
    TextView tvDeleteContent;
    /**
     * The main text. Depending on the option it becomes the edit field's text, the field's hint,
     * the message body or, for option 19, the title. onCreate turns null into an empty string
     * before any of these uses.
     */
    private CharSequence msg;
    /**
     * A second line of text shown only by option 49, which only the CopyCardDialogListener
     * constructor selects. Unlike msg, it is not replaced when null.
     */
    private CharSequence msgremote;
    /**
     * Only the third constructor sets this. The options that read it (25, 26, 27, 29, 100, 101 and
     * 107) therefore get a null title unless the dialog was built through that constructor.
     */
    private String title;
    /**
     * Used to resolve the string resources for titles and button labels. It is the same context
     * that was passed to the Dialog superclass.
     */
    private Context mContext;
    /**
     * dialog_tv_remote is touched only by option 49; every other option leaves it as the layout
     * defines it.
     */
    TextView tvTitle, dialog_tv_remote;

    /**
     * Builds a dialog with no title, so it suits options whose title comes from a string resource
     * or, for option 19, from msg.
     */
    public DeviceOptionDialog(int opt, CharSequence msg, Context context, int theme, DeviceSetDialog.DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.mContext =context;
    }

    /**
     * Fixes the option to 49, the only case that fills the extra remote line, so callers of this
     * constructor cannot choose another layout.
     */
    public DeviceOptionDialog(CharSequence msg, Context context, String msgremote, int theme, CopyCardDialogListener listener) {
        super(context, theme);
        this.opt = 49;
        this.listener = listener;
        this.msg = msg;
        this.msgremote = msgremote;
        this.mContext =context;
    }

    /**
     * Takes a plain String message and a custom title. Options 25, 26, 27, 29, 100, 101 and 107
     * read that title and need this form.
     */
    public DeviceOptionDialog(int opt, String title,String msg, Context context, int theme, DeviceSetDialog.DialogListener listener) {
        super(context, theme);
        this.opt = opt;
        this.listener = listener;
        this.msg =msg;
        this.title=title;
        this.mContext =context;
    }
    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first created, normally on its first show(). Every view field is
        // assigned below, so reading any of them before this point gives null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);

        // Centres the dialog window on screen. Only the gravity in the window's existing
        // attributes is changed, and the attributes are then written back.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);



        setContentView(R.layout.dialog_layout);
        // These lookups search the content set just above. They must follow setContentView,
        // because before it there is no view hierarchy to search.
        btnDialogCancel = (Button) this.findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) this.findViewById(R.id.dialog_ok);
        edtName = (EditText) this.findViewById(R.id.dialog_edt_name);
        // setFilters replaces the field's whole filter array, so this emoji filter becomes its
        // only InputFilter. It applies to every option that shows the text field.
        edtName.setFilters(new InputFilter[]{new EmojiInputFilter()});
        tvDeleteContent = (TextView) this.findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView)findViewById(R.id.dialog_title_tv);

        dialog_tv_remote = (TextView)findViewById(R.id.dialog_tv_remote);

        // Both buttons report to this dialog, which passes each click on through onClick.
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Normalising msg here means every later setText(msg) and setHint(msg) gets a non-null
        // value. The empty-message checks in options 9 and 11 then come down to testing for an
        // empty string.
        if (msg == null)
            msg = "";

        // Each case sets the title, shows either edtName (input prompts) or tvDeleteContent
        // (message prompts), and relabels the OK button. A view that a case does not mention keeps
        // its inflated state. Option codes with no case, such as 28 or 45, fall to default and
        // show the bare layout with only the click handling wired.
        switch (opt) {
            // Options 0, 2, 5, 6, 102, 106 and 108 share one shape: a resource title, msg
            // prefilled in the field so the user edits the current value, and the same OK label.
            // They differ only in title.
            case 0:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Option 1 shows the message view but never sets its text, so it displays whatever
            // text the layout gives dialog_tv_content.
            case 1:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 2:
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Options 3, 4, 16, 35, 36, 37 and 105 are identical: the reminder title with msg as
            // the body. Options 21, 24, 103 and 104 differ only in title, and 21 also forces the
            // cancel button to be visible.
            case 3:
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
                btnDialogOk.setText( mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Options 7, 8, 10, 12, 13, 14, 18, 20, 23, 31, 32, 40, 42 and 311 ignore msg and take
            // their body from a fixed string resource, so any message the caller passes is not
            // shown.
            case 7:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 8:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Example: a null msg became empty above, so the field stays blank and shows the
            // group-name hint. With msg "Kitchen", the field starts with that text and no hint is
            // set here.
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
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText( mContext.getString(R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Follows the same logic as option 9 under the scene title, and reuses the group-name
            // hint string.
            case 11:
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg == null || "".equals(msg)) {
                    edtName.setHint(R.string.add_group_name_hint);
                } else {
                    edtName.setText(msg);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.dialog_ok));
                break;
            case 12:
                tvTitle.setText( mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 13:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 14:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.alarm_del_phone_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 15:

                // Labels OK with the dialog_ok string, as options 9 and 11 do, rather than the
                // forgot_password OK label that most message prompts use.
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
                // The hint is visible only while the field is empty, that is, when msg was null or
                // empty; otherwise the prefilled address covers it.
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
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // The caller's msg becomes the title rather than the body. The field starts empty with
            // a password hint, and this case does not change the input type.
            case 19:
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
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;
            // Prefills the current phone number and sets a hint for when it is empty. Option 222
            // is the same prompt but also switches the field to the phone input type, while 22
            // keeps the input type the layout defines.
            case 22:
                TextUtils.isEmpty(msg);
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 23:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 24:
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Example: built with the title constructor as (25, "Port", "8080", ...), the title
            // reads Port and the empty field shows 8080 as a hint. The DigitsKeyListener accepts
            // only the characters 0 to 9, so a minus sign or decimal point cannot be typed.
            case 25:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Options 26 and 29 show the title and msg as a message prompt. Option 29 never makes
            // the message view visible, so it depends on the layout's default visibility for
            // dialog_tv_content.
            case 26:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Options 27 and 107 use msg only as a hint over an empty field, so the user types a
            // fresh value. They differ only in the OK label.
            case 27:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 29:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Options 30 and 38 repeat option 0's layout and add a text watcher that is handed
            // this dialog. The two differ only in the watcher class they attach.
            case 30:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                edtName.addTextChangedListener(new NameByteLengthWatcher(this));
                break;
            case 31:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.del_all);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 32:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.ble_sysn_message);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // The only prompt that labels OK with the go-connect string, paired with a fixed guide
            // message.
            case 33:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_device_guide_txt5);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.go_connect_txt));
                break;
            // Replaces any hint from the layout with an empty one, so an empty field shows nothing
            // under the user-name title.
            case 34:
                tvTitle.setText(mContext.getString(R.string.ble_user_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint("" );
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 35:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 36:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 37:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 38:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                edtName.addTextChangedListener(new NameLengthWatcher(this));
                break;
            // Same as the other reminder prompts, except that the message text is centred
            // horizontally.
            case 39:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setGravity(Gravity.CENTER_HORIZONTAL);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 40:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.gsmlora_del_noclose);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Switches the field to numeric entry before prefilling msg. Unlike option 25, it sets
            // an input type instead of a key listener, so the accepted characters follow the
            // number input class.
            case 41:
                tvTitle.setText(mContext.getString(R.string.screen_display_port));
                edtName.setVisibility(View.VISIBLE);
                edtName.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 42:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_cancal_share);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Options 43 and 44 label OK with the start-up string. Option 44 also relabels the
            // cancel button, the only case that changes its text.
            case 43:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.firmware_updates_txt_start_up));
                break;
            case 44:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.firmware_updates_txt_start_up));
                btnDialogCancel.setText( mContext.getString(R.string.smart_wifi_noupdata));
                break;
            // The only option that shows dialog_tv_remote, placing msgremote under the main
            // message. It is reached through the CopyCardDialogListener constructor.
            case 49:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                dialog_tv_remote.setVisibility(View.VISIBLE);
                dialog_tv_remote.setText(msgremote);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 100:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            // Like option 100, but the OK button is labelled with the start-learning string.
            case 101:
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.learn_rf_device_txt_start_learnning));
                break;
            case 102:
                tvTitle.setText(mContext.getString(R.string.wifi_set_button_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 103:
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText( mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 104:
                tvTitle.setText(mContext.getString(R.string.wifi_remote_unbind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 105:
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 106:
                tvTitle.setText(mContext.getString(R.string.angle_bind_kepad));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 107:
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 108:
                tvTitle.setText(mContext.getString(R.string.blecamera_recog_interval));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Differs from option 22 only in setting TYPE_CLASS_PHONE, which also replaces any
            // input type the layout gave the field.
            case 222:
                TextUtils.isEmpty(msg);
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                edtName.setInputType(InputType.TYPE_CLASS_PHONE);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Shows the same fixed body as option 14 under a separate code.
            case 311:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.alarm_del_phone_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            default:
                break;
        }

    }

    /**
     * Reports which setting the user confirmed, with the order code typed in.
     */
    public interface SetDialogClickListener {
        void onSetOkClick(int which, String orderCode);
    }
}
