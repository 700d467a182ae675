/*
 * Builds a confirmation or text-entry dialog from the dialog_setphone layout and configures it in
 * onCreate according to opt. The constructor only stores the title, message, context and listener.
 * The view fields are looked up in onCreate, so they stay null until the dialog is created. Most
 * cases of the switch set the title, show either the edit field or the message text view, and
 * relabel the OK button, taking text from title, msg or fixed string resources. Clicks on the
 * cancel button, the OK button and the area-code view all reach onClick, which hands the clicked
 * View to the listener unchanged.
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

import com.sylator.xhouse.iot.R;

public final class MessageInputDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * This and the following view fields are filled by findViewById in onCreate and are null
	 * before the dialog has been created.
	 */
	android.widget.Button btnDialogCancel;
	android.widget.Button btnDialogOk;
	android.widget.EditText edtName;
	android.widget.TextView tvDeleteContent;
	android.widget.TextView tvTitle;
	/**
	 * The switch never changes this view's text or visibility; it is only registered for clicks,
	 * so a tap on it reaches the listener like the two buttons.
	 */
	android.widget.TextView dialog_edt_areacode;
	/**
	 * Used by the switch to resolve string resources through getString.
	 */
	private Context mContext;
	/**
	 * Receives every click forwarded by onClick. onClick does not null-check it, so a null
	 * listener throws NullPointerException as soon as any of the three registered views is
	 * clicked.
	 */
	private com.sylator.xhouse.iot.ui.dialog.LoraSetPhoneDialog$DialogListener listener;
	/**
	 * Selects the switch case in onCreate. Its starting value 25 gives an input field that accepts
	 * digits only, with title as the heading and msg as the hint.
	 */
	private int opt = 25;
	/**
	 * Replaced by "" in onCreate when null. Depending on the case it becomes the edit text, the
	 * hint, the message body or the heading.
	 */
	private String msg;
	/**
	 * Read only by the cases that call setText(title): 29, 26, 27, 25, 100, 101 and 107. Every
	 * other case ignores it.
	 */
	private String title;

	/**
	 * titleText is the title and message the message, in that order. themeResId is the theme
	 * resource passed to Dialog. A null message is allowed and becomes "" in onCreate.
	 */
	public MessageInputDialog(String titleText, String message, Context context, int themeResId,
			com.sylator.xhouse.iot.ui.dialog.LoraSetPhoneDialog$DialogListener dialoglistener) {
		// Only stores state here. The layout is not inflated until onCreate, so no view can be
		// touched yet.
		super(context, themeResId);
		listener = dialoglistener;
		msg = message;
		title = titleText;
		mContext = context;
	}

	/**
	 * Passes the same View object it receives, so the listener must tell dialog_cancel, dialog_ok
	 * and dialog_edt_areacode apart, for example by id. Nothing here dismisses the dialog, so it
	 * stays open unless the listener closes it.
	 */
	@Override
	public final void onClick(View view) {
		listener.onClick(view);
	}

	/**
	 * Reads opt once during creation, so the layout reflects the value opt has at that moment.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Center the dialog on screen
		Window window = getWindow();
		// Changing the returned parameters has no effect on the window until they are handed back
		// through setAttributes.
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Centres the window both horizontally and vertically.
		attributes.gravity = Gravity.CENTER;
		window.setAttributes(attributes);
		// Must run before the findViewById calls below; without the inflated layout those lookups
		// return null and the listener registration would throw.
		setContentView(R.layout.dialog_setphone);
		btnDialogCancel = findViewById(R.id.dialog_cancel);
		btnDialogOk = (android.widget.Button) findViewById(R.id.dialog_ok);
		edtName = (android.widget.EditText) findViewById(R.id.dialog_edt_name);
		dialog_edt_areacode = (android.widget.TextView) findViewById(R.id.dialog_edt_areacode);
		tvDeleteContent = (android.widget.TextView) findViewById(R.id.dialog_tv_content);
		tvTitle = (android.widget.TextView) findViewById(R.id.dialog_title_tv);
		// One listener instance serves all three views, which is why onClick forwards the View
		// itself rather than an action.
		btnDialogCancel.setOnClickListener(this);
		btnDialogOk.setOnClickListener(this);
		dialog_edt_areacode.setOnClickListener(this);
		// Guarantees every setText and setHint below receives a non-null string. As a result, the
		// empty checks in cases 11 and 9 only ever see "".
		if (msg == null)
			msg = "";
		// Each case ends with break, so the order of the cases does not matter and no case falls
		// through into another.
		switch (opt) {
		case 222:
			TextUtils.isEmpty(msg);
			// The heading comes from a resource rather than title, and msg pre-fills the field.
			tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
			// A phone keypad opens. Case 22 shows the same
			// screen without this.
			edtName.setInputType(InputType.TYPE_CLASS_PHONE);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		// Any opt value not listed leaves every view exactly as the layout defines it; only the
		// click listeners from above apply.
		default:
			break;

		// Only this case attaches a ByteLimitWatcher, built with this dialog, to the name field.
		// Case 38 uses CharLimitWatcher instead.
		case 30:
			tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			edtName.addTextChangedListener(new ByteLimitWatcher(this));
			break;

		// Sets the message text but leaves its visibility as the layout defines it. Case 26 shows
		// the same content and also forces the view visible.
		case 29:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 26:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// msg becomes a hint, not text, so the field starts empty and the user's entry is not
		// pre-filled.
		case 27:
			tvTitle.setText(title);
			edtName.setVisibility(View.VISIBLE);
			edtName.setHint(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 25:
			tvTitle.setText(title);
			edtName.setVisibility(View.VISIBLE);
			edtName.setHint(msg);
			// Restricts typed characters to the ten digits. For example, typing 1, 2, a, 3 leaves
			// "123" in the field.
			edtName.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// Same heading, pre-filled text and hint as case 222, and it ignores the title argument.
		case 22:
			TextUtils.isEmpty(msg);
			tvTitle.setText(mContext.getString(R.string.device_set_txt_title_device_phone));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			edtName.setHint(mContext.getString(R.string.txt_gsm_please_phone));
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		// The only case that explicitly makes the cancel button visible. Every other case leaves
		// it as the layout sets it.
		case 21:
			tvTitle.setText(R.string.dialog_tips);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			btnDialogCancel.setVisibility(View.VISIBLE);
			break;

		case 19:
			// Here msg is the heading rather than field content, and the field starts empty with a
			// resource hint.
			tvTitle.setText(msg);
			edtName.setVisibility(View.VISIBLE);
			edtName.setHint(R.string.ykwifi_config_txt_inter_wifi_psw);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 17:
			tvTitle.setText(R.string.device_set_txt_alert_address_title);
			edtName.setVisibility(View.VISIBLE);
			edtName.setHint(R.string.device_set_txt_must_input_address);
			// Both hint and text are set, so the hint only appears when msg is "", because an
			// EditText shows its hint only while its text is empty.
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		// The body is the caller's msg, under a fixed reminder heading.
		case 16:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// This case and the delete prompts after it use fixed resource texts and ignore both msg
		// and title.
		case 15:
			tvTitle.setText(R.string.infrared_learn_txt_give_up_learning);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.infrared_learn_txt_leave_current_learning);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
			break;

		case 14:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.alarm_del_phone_msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// Shows the same heading, body and button as case 23.
		case 13:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// Mixes getString and resource-id overloads of setText; both render the same resolved
		// string.
		case 12:
			tvTitle.setText(mContext.getString(R.string.device_set_remind));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.add_scene_txt_delete);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 11:
			tvTitle.setText(R.string.dialog_txt_title_set_scene_name);
			edtName.setVisibility(View.VISIBLE);

			// The empty test picks the presentation. For example, msg "" leaves the field blank
			// with a hint, while msg "Living" pre-fills "Living".
			if ((msg == null) || "".equals(msg)) {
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
			tvDeleteContent.setText(mContext.getString(R.string.add_group_txt_delete_btn));
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 9:
			tvTitle.setText(R.string.dialog_txt_title_set_group_name);
			edtName.setVisibility(View.VISIBLE);

			// Same empty-or-prefill choice as case 11, under the group-name heading.
			if ((msg == null) || "".equals(msg)) {
				edtName.setHint(R.string.add_group_name_hint);
			} else {
				edtName.setText(msg);
			}
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
			break;
		case 8:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.rf_device_delete_host_dialog);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;
		// Fixed device-delete prompt; it differs from case 8 only in the body resource.
		case 7:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.rf_device_delete_device_dialog);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		// Pre-fills msg so the current value can be edited.
		case 6:
			tvTitle.setText(R.string.rf_device_set_txt_rf_dialog_title);
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 5:
			tvTitle.setText(R.string.device_set_txt_title_device_name);
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		// Shows the same content as case 3 and several later reminder cases: fixed heading, msg
		// body and OK label.
		case 4:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 3:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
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

		case 1:
			// No body text is set here, so the message view shows whatever the layout provides.
			tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
			tvDeleteContent.setVisibility(View.VISIBLE);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 0:
			// Same as case 38 but without any length watcher on the field.
			tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 100:
			// A plain two-text message using both caller strings.
			tvTitle.setText(title);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;
		case 23:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.device_txt_delete_gsmnumber);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 103:
			// Same delete heading as case 1, but the body comes from msg.
			tvTitle.setText(mContext.getString(R.string.device_set_txt_delete_device));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 33:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(R.string.add_device_guide_txt5);
			edtName.setVisibility(View.GONE);
			// The OK button gets the go_connect label instead of a generic confirmation.
			btnDialogOk.setText(mContext.getString(R.string.go_connect_txt));
			break;

		case 20:
			// Heading and body both come from resources, so neither caller string is used.
			tvTitle.setText(mContext.getString(R.string.camera_delete_photo));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(mContext.getString(R.string.camera_delete_photocontent));
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 32:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			// Fixed body text, with msg ignored.
			tvDeleteContent.setText(R.string.ble_sysn_message);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 31:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			// Fixed body text, with msg ignored.
			tvDeleteContent.setText(R.string.del_all);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 18:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			// Fixed body text, with msg ignored.
			tvDeleteContent.setText(R.string.lora_defence_task_txt_delete_msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 101:
			tvTitle.setText(title);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			// The caller supplies heading and body; only the button label is fixed.
			btnDialogOk.setText(mContext.getString(R.string.learn_rf_device_txt_start_learnning));
			break;

		case 24:
			// The caller supplies the body under a fixed confirmation heading.
			tvTitle.setText(mContext.getString(R.string.rf_host_list_sure));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 102:
			// An input case that pre-fills msg, as do cases 34 and 106.
			tvTitle.setText(mContext.getString(R.string.wifi_set_button_name));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 34:
			tvTitle.setText(mContext.getString(R.string.ble_user_name));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 106:
			// An input case that pre-fills msg.
			tvTitle.setText(mContext.getString(R.string.angle_bind_kepad));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 35:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 104:
			// The caller supplies the body under a fixed unbind heading.
			tvTitle.setText(mContext.getString(R.string.wifi_remote_unbind));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 105:
			// A reminder message case; only the heading is taken through getString.
			tvTitle.setText(mContext.getString(R.string.device_set_remind));
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 107:
			// Like case 27, msg is a hint and the field starts empty, but the OK label differs.
			tvTitle.setText(title);
			edtName.setVisibility(View.VISIBLE);
			edtName.setHint(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;

		case 36:
			tvTitle.setText(R.string.device_set_remind);
			// A reminder message case with msg as the body.
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 37:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			edtName.setVisibility(View.GONE);
			// Like case 33, but the body comes from msg instead of a resource.
			btnDialogOk.setText(mContext.getString(R.string.go_connect_txt));
			break;

		case 311:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			// Shows the same content as case 14.
			tvDeleteContent.setText(R.string.alarm_del_phone_msg);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 38:
			tvTitle.setText(mContext.getString(R.string.device_set_txt_enter_name));
			edtName.setVisibility(View.VISIBLE);
			edtName.setText(msg);
			tvDeleteContent.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			// Only this case attaches a CharLimitWatcher, built with this dialog, to the name
			// field.
			edtName.addTextChangedListener(new CharLimitWatcher(this));
			break;

		case 39:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			tvDeleteContent.setText(msg);
			// Centres the message text horizontally.
			tvDeleteContent.setGravity(Gravity.CENTER_HORIZONTAL);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;

		case 40:
			tvTitle.setText(R.string.device_set_remind);
			tvDeleteContent.setVisibility(View.VISIBLE);
			// Fixed body text, with msg ignored.
			tvDeleteContent.setText(R.string.gsmlora_del_noclose);
			edtName.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
			break;
		}
	}

}
