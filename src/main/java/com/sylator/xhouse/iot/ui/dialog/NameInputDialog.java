/*
 * Builds a centred prompt dialog from dialog_layoutaddble, and onCreate picks its title, body
 * text, input field and OK label from the integer opt. Each switch branch shows either edtName,
 * for typing a name, phone number, address, password or number, or tvDeleteContent with a message,
 * and hides the other. Clicks on both buttons go through onClick to the
 * DeviceAddBleDialog$DialogListener given to the constructor, so the caller decides what OK and
 * Cancel do. Branches 30 and 38 attach ByteLimitNameWatcher or CharLimitNameWatcher to edtName to
 * cap what can be typed.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentActivity;

import com.sylator.xhouse.iot.R;

public final class NameInputDialog extends Dialog implements View. OnClickListener{
    /**
     * Package-private so the length watchers in this package can read its text and replace its
     * input filters. Input branches make it VISIBLE and message branches set it GONE.
     */
    EditText edtName;
    Button btnDialogCancel;
    Button btnDialogOk;
    /**
     * Body text in the branches that hide edtName. It holds either msg or a fixed string resource,
     * depending on the branch.
     */
    TextView tvDeleteContent;
    TextView tvTitle;
    /**
     * Heading for branches 25, 26, 27, 29, 100, 101 and 107, which use this field rather than a
     * string resource for tvTitle.
     */
    private String title;
    /**
     * Receives every click from both buttons. It must be non-null, because onClick calls it
     * without a check.
     */
    private DeviceAddBleDialog$DialogListener listener;
    /**
     * Chooses the switch branch in onCreate. It starts at 37, which shows msg under the reminder
     * title with edtName hidden and the OK label left as the layout sets it.
     */
    private int opt = 37;
    /**
     * Prefilled text, hint or message, depending on the branch. A null value is replaced by an
     * empty string at the start of the switch setup in onCreate.
     */
    private String msg;
    /**
     * The FragmentActivity from the constructor, used with getString to resolve the labels.
     */
    private Context mContext;
    // 根据不同的opt，显示不同的提示信息和标题
    public NameInputDialog(String msg, FragmentActivity mContext, int type, DeviceAddBleDialog$DialogListener clicklistener) {
        // Dialog(Context, int) takes type as a theme resource id. It does not select a branch; opt
        // does that.
        super(mContext, type);
        this.listener = clicklistener;
        this.msg = msg;
        this.mContext=mContext;
    }



    @Override
    public final void onClick(View v) {
        // Passes on the clicked view itself, so the listener has to tell OK from Cancel by the
        // view or its id. Nothing here dismisses the dialog.
        listener.onClick(v);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate runs before the dialog is first shown, so every view field below is set before
        // any click or text event can reach onClick or the watchers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layoutaddble);

        Window mWindow = getWindow();
        // The window attributes are read, changed and written back with setAttributes so the
        // window applies the centred gravity.
        WindowManager.LayoutParams lp = mWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        mWindow.setAttributes(lp);
        setContentView(R.layout.dialog_layoutaddble);

        // These casts assume the layout defines each id with that widget type. They must run after
        // setContentView, or findViewById finds nothing.
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        edtName = (EditText) findViewById(R.id.dialog_edt_name);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        // Both buttons share this dialog as their listener, and onClick forwards each click to
        // listener.
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Normalised before the switch, so every branch can pass msg straight to setText or
        // setHint. The empty-msg tests in 9 and 11 rely on this.
        if (msg == null) {
            msg = "";
        }
        switch (opt) {
            case 0:
                // Plain name entry, prefilled with msg for editing. Unlike 30 and 38, it attaches
                // no length watcher.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 1:
                // tvDeleteContent is made visible but msg is not set on it, so it shows the text
                // the layout already holds.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 2:
                // Same input setup as 0, 5, 6, 34, 102 and 106; only the title resource differs.
                tvTitle.setText(R.string.device_set_change_name);
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 3:
                // Reminder title over msg, with edtName hidden. Cases 4, 16, 35 and 36 build
                // exactly the same view.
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
                // Fixed delete message from a resource; msg is ignored here, as it is in 8, 10,
                // 12, 13, 18, 20, 23, 31, 32 and 40.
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
            case 9: {
                // Group name entry. A non-empty msg is prefilled; an empty one, including a null
                // turned into "", leaves the field blank with the group-name hint.
                tvTitle.setText(R.string.dialog_txt_title_set_group_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            }
            case 10: {
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.add_group_txt_delete_btn));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 11: {
                // Scene name entry. It follows the same empty-msg rule as 9 and reuses the
                // group-name hint resource.
                tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
                edtName.setVisibility(View.VISIBLE);
                if (msg != null && !"".equals(msg)) {
                    edtName.setText(msg);
                } else {
                    edtName.setHint(R.string.add_group_name_hint);
                }
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            }
            case 12: {
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_scene_txt_delete);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 13: {
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 14: {
                // No OK label is set, so btnDialogOk keeps the layout's text, as in 37.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_timer_task);
                edtName.setVisibility(View.GONE);
                break;
            }
            case 15: {
                // Asks whether to leave infrared learning; OK takes the generic dialog_ok label.
                tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            }
            case 16:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 17: {

                // The hint is set before the text, so an empty msg shows the must-input-address
                // hint, while a non-empty msg covers it with the prefilled address.
                tvTitle.setText(R.string.device_set_txt_alert_address_title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.device_set_txt_must_input_address);
                edtName.setText(msg);

                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));

                break;
            }
            case 18: {
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 19:
                // msg becomes the heading rather than field text. edtName starts empty with a
                // Wi-Fi password hint and keeps the layout's input type.
                tvTitle.setText(msg);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(R.string.ykwifi_config_txt_inter_wifi_psw);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 20: {
                tvTitle.setText(mContext.getString(R.string.camera_delete_photo));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 21:
                // Tips dialog with msg as the body. It is the only branch that sets
                // btnDialogCancel's visibility explicitly.
                tvTitle.setText(R.string.dialog_tips);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                btnDialogCancel.setVisibility(View.VISIBLE);
                break;
            case 22: {
                TextUtils.isEmpty(msg);
                // Phone number entry prefilled with msg under a GSM phone hint. Unlike 222, it
                // leaves edtName's input type as the layout sets it.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            }
            case 23: {
                // Builds the same view as 13.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 24: {
                tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 25: {
                // Number entry: msg is the hint, not the value, and DigitsKeyListener accepts only
                // 0 to 9, so signs, spaces and decimal points cannot be typed.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 26:
                // Message dialog taking its heading from title and its body from msg.
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 27: {
                // Free-text entry under title with msg as the hint, with no input restriction or
                // length watcher.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 29:
                // msg is set on tvDeleteContent without changing its visibility, so it shows only
                // if the layout leaves that view visible.
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 30: {
                /*
                 * 名称超过32字节后不能再输入
                 * */
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                // Attached after setText, so a prefilled msg is not trimmed until the first edit.
                // From then on the watcher keeps ValueAndMediaSteps.utf8Length of the trimmed text
                // at or below 32.
                edtName.addTextChangedListener(new ByteLimitNameWatcher(this));
                break;
            }
            case 31: {
                // Delete-all confirmation with a fixed message from resources.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.del_all);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 32: {
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.ble_sysn_message);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 33: {
                // The OK button is relabelled with the go-connect string instead of the usual
                // confirm label.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.add_device_guide_txt5);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.go_connect_txt));
                break;
            }
            case 34: {
                // BLE user name entry prefilled with msg, with no length watcher.
                tvTitle.setText(mContext.getString(R.string.ble_user_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            }
            case 35:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 36:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 37: {
                // The branch the initial opt value selects. It sets no OK label, and its break
                // follows the closing brace, which ends the case just as a break inside the block
                // would.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
            }
            break;
            case 38: {
                /*
                 * 最多只能输入16个字符
                 * */
                tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                // Added after setText, so a prefilled msg over 16 characters stays until the user
                // edits it. That edit cuts it to 16 characters.
                edtName.addTextChangedListener(new CharLimitNameWatcher(this));
                break;
            }
            case 39:
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                // Like 35 but with the message centred horizontally. The gravity stays on
                // tvDeleteContent for the life of this dialog.
                tvDeleteContent.setGravity(Gravity.CENTER_HORIZONTAL);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 40: {
                // Fixed message from gsmlora_del_noclose, shown with the confirm label.
                tvTitle.setText(R.string.device_set_remind);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(R.string.gsmlora_del_noclose);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 100:
                // Generic confirmation: heading from title, body from msg.
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            case 101: {
                // Same as 100, except that the OK button reads as start learning.
                tvTitle.setText(title);
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.learn_rf_device_txt_start_learnning));
                break;
            }
            case 102:
                // Button-name entry prefilled with msg, like the other plain naming branches.
                tvTitle.setText(mContext.getString(R.string.wifi_set_button_name));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 103: {

                // Delete-device dialog like 1, but here msg replaces the layout's body text.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));

                break;

            }
            case 104: {
                // Unbind confirmation with msg as the body.
                tvTitle.setText(mContext.getString(R.string.wifi_remote_unbind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 105: {
                tvTitle.setText(mContext.getString(R.string.device_set_remind));
                tvDeleteContent.setVisibility(View.VISIBLE);
                tvDeleteContent.setText(msg);
                edtName.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
                break;
            }
            case 106: {

                // Name entry under the angle_bind_kepad title, prefilled with msg.
                tvTitle.setText(mContext.getString(R.string.angle_bind_kepad));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            }
            case 107:
                // Like 27, with title as heading and msg as hint, but with the edit-confirm OK
                // label the naming branches use.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(msg);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            case 222: {
                TextUtils.isEmpty(msg);
                // Phone entry like 22, plus TYPE_CLASS_PHONE, which brings up the phone keypad and
                // lets setInputType pick a matching key listener.
                tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
                edtName.setVisibility(View.VISIBLE);
                edtName.setText(msg);
                edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
                edtName.setInputType(InputType.TYPE_CLASS_PHONE);
                tvDeleteContent.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            }
            // opt values with no case, such as 28, 41 to 99, 108 to 221, anything above 222 and
            // negatives, leave every view as the layout inflated it. The buttons still route to
            // listener.
            default:
                break;
        }
    }


}
