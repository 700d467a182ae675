/*
 * Shows a centered dialog in which the user either types a value, confirms a message, or picks one
 * of two to seven radio choices, with an integer option code choosing the mode. The caller passes
 * everything through the constructor: the title, the message, the hint text and the zero-based
 * index of the radio to pre-check. When the dialog is created, onCreate inflates the layout, looks
 * up its views, and runs one switch on the option code to show, hide, label and check them. Every
 * click on the OK or Cancel button, or on any of the seven radios, goes to this dialog's onClick,
 * which hands the clicked view to the listener given at construction. The dialog never reads back
 * input or closes itself. Its view fields have package access, so code in the same package can
 * read the typed text or find the checked radio.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

/**
 * Acts as its own click listener, so the buttons and radios share one handler, and the listener
 * from a sibling dialog type receives every event.
 */
public final class BleParametersChoiceDialog extends Dialog implements View.OnClickListener {

	/**
	 * Package-private view references, assigned in onCreate from the inflated layout; they stay
	 * null until the dialog has been created, so reading them earlier throws a
	 * NullPointerException.
	 */
	Button btnDialogCancel;
	Button btnDialogOk;
	TextView tvTitle;
	EditText edtName;
	RadioGroup groupSelectCycle;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	RadioButton radio4;
	RadioButton radio5;
	RadioButton radio6;
	RadioButton radio7;
	TextView tvDeleteContent;


	/**
	 * Receives every click forwarded by onClick; it is never null-checked, so passing null makes
	 * the first click throw.
	 */
	private BleParametersSetDialog.DialogListener listener;
	/**
	 * Option code that selects the switch branch in onCreate; codes no case lists get the layout
	 * unchanged, with no title or message set.
	 */
	private int opt;
	/**
	 * Message shown in the content text view by every listed branch; onCreate replaces null with
	 * an empty string.
	 */
	private String msg;
	private CharSequence title;
	private Context mContext;
	/**
	 * Used only as the hint of the edit field in the text-entry branch, never as its initial text.
	 */
	private String etText;
	/**
	 * Zero-based index of the radio to check on open: 0 checks radio1, 1 checks radio2, and so on,
	 * up to the number of choices the chosen branch handles.
	 */
	int finalRadioChoose;
	/**
	 * Only stores the arguments; no view work happens here because the views do not exist until
	 * onCreate inflates the layout.
	 */
	public BleParametersChoiceDialog(int opt, CharSequence title,
									 String msg, String etText, int finalRadioChoose,Context context, BleParametersSetDialog.DialogListener listener) {
		// Applies the DialogTheme style to the window before any content is set.
		super(context, R.style.DialogTheme);
		this.opt = opt;
		this.listener = listener;
		this.msg = msg;
		this.title = title;
		this.etText = etText;
		this.mContext = context;
		this.finalRadioChoose = finalRadioChoose;
	}

	/**
	 * Forwards the clicked view unchanged, whether it is OK, Cancel or a radio; the listener must
	 * tell them apart, for example by view id.
	 */
	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}

	/**
	 * Runs when the dialog is first created, so the layout mode is fixed once; the constructor
	 * fields are private with no setters and cannot be changed afterwards from outside.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ble_parameters_dialog_layout);
		// Centers the window on screen by updating and reapplying its layout attributes; the
		// change takes effect only once setAttributes is called.
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		setContentView(R.layout.ble_parameters_dialog_layout);
		// The lookups run after the last setContentView call, so the references point at the views
		// actually shown.
		btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
		btnDialogOk = (Button) findViewById(R.id.dialog_ok);
		edtName = (EditText) findViewById(R.id.dialog_edt_name);
		groupSelectCycle = (RadioGroup) findViewById(R.id.group_select_cycle);
		radio1 = (RadioButton) findViewById(R.id.radio1);
		radio2 = (RadioButton) findViewById(R.id.radio2);
		radio3 = (RadioButton) findViewById(R.id.radio3);
		radio4 = (RadioButton) findViewById(R.id.radio4);
		radio5 = (RadioButton) findViewById(R.id.radio5);
		radio6 = (RadioButton) findViewById(R.id.radio6);
		radio7 = (RadioButton) findViewById(R.id.radio7);
		tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
		tvTitle = (TextView) findViewById(R.id.dialog_title_tv);

		// Registers this dialog on both buttons and on all seven radios, visible or not; a click
		// on a radio reaches the listener as well as changing the group's checked state.
		btnDialogCancel.setOnClickListener(this);
		radio1.setOnClickListener(this);
		radio2.setOnClickListener(this);
		radio3.setOnClickListener(this);
		radio4.setOnClickListener(this);
		radio5.setOnClickListener(this);
		radio6.setOnClickListener(this);
		radio7.setOnClickListener(this);
		btnDialogOk.setOnClickListener(this);
		// Normalizes a null message to an empty string, so every later setText(msg) receives a
		// non-null string.
		if (msg == null) {
			msg = "";
		}
		// opt selects the parameter being edited; unlisted values leave the layout as inflated
		switch (opt) {
		// Text-entry mode, shared by the largest group of codes: the edit field is shown, the
		// radio group is hidden, and finalRadioChoose is ignored.
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 14:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109:
		case 110:
		case 112:
		case 114:
		case 115:
		case 120:
		case 122:
		case 123:
		case 201:
		case 202:
		case 203:
		case 204:
		case 205:
		case 206:
		case 207:
		case 208:
		case 209:
		case 211:
		case 212:
		case 213:
		case 214:
		case 215:
		case 216:
		case 217:
		case 218:
		case 219:
		case 220:
		case 221:
		case 222:
		case 223:
		case 224:
		case 225:
		case 226:
		case 228:
		case 233:
		case 250:
		case 253:
		case 259:
		case 260:
			tvTitle.setText(title);
			edtName.setVisibility(View.VISIBLE);
			// The current value appears only as a hint, so the field starts empty, and an empty
			// field on OK is left for the listener to handle.
			edtName.setHint(etText);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.GONE);
			// OK takes the language_title_right_btn_txt string here and in most radio branches;
			// only codes 11 and 12 use dialog_ok, and codes 251 and 252 set no OK text.
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			break;
        // Start of the radio branches, which share one pattern: hide the edit field, show the
        // message and the group, label the first N radios, and check the one whose index equals
        // finalRadioChoose.
        case 234:
        case 261:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);

            radio1.setText(mContext.getResources().getString(R.string.parameters_limit_direction1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_motor_direction_msg2));

            btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            // An index outside 0..1 matches no test, so no radio is checked by this code; for
            // example, finalRadioChoose 2 leaves both radios as the layout set them.
            if (finalRadioChoose == 0) {
                radio1.setChecked(true);
            } else if (finalRadioChoose == 1) {
                radio2.setChecked(true);
            }
			break;
		// Two choices labelled with the two limit_direction strings; index 0 maps to direction1.
		case 9:
		case 10:
            tvTitle.setText(title);
            edtName.setVisibility(View.GONE);
            tvDeleteContent.setText(msg);
            tvDeleteContent.setVisibility(View.VISIBLE);
            groupSelectCycle.setVisibility(View.VISIBLE);

            radio1.setText(mContext.getResources().getString(R.string.parameters_limit_direction1));
            radio2.setText(mContext.getResources().getString(R.string.parameters_limit_direction2));

            btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
            if (finalRadioChoose == 0) {
                radio1.setChecked(true);
            } else if (finalRadioChoose == 1) {
                radio2.setChecked(true);
            }
			break;
		// Two choices listed in reverse resource order: radio1 shows keynum3 and radio2 shows
		// keynum1, so index 0 selects the keynum3 label.
		case 7:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_keynum3));
			radio2.setText(mContext.getResources().getString(R.string.parameters_keynum1));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Confirmation only: no edit field and no radio group, so finalRadioChoose and etText have
		// no effect, and OK shows the dialog_ok string.
		case 11:
		case 12:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.GONE);
			btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
			break;
		// One limit-mode pair shared by four option codes; index 0 is mode1, index 1 is mode2.
		case 6:
		case 8:
		case 113:
        case 118:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_limit_mode1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_limit_mode2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Labels are swapped relative to their resource names: radio1 shows alarm_mode2 and radio2
		// shows alarm_mode1, so index 0 means the mode2 text.
		case 111:

			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_alarm_mode2));
			radio2.setText(mContext.getResources().getString(R.string.parameters_alarm_mode1));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;

		// Two choices from the limit2 strings; index 0 maps to mode1.
		case 121:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_limit2_mode1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_limit2_mode2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Two choices from the sences_msg strings; index 0 maps to msg1.
		case 227:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_sences_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_sences_msg2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Two choices from the alarm_sences strings; index 0 maps to sences1.
		case 239:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_alarm_sences1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_alarm_sences2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;

		// Four choices. Only radio3 and radio4 are shown explicitly, so whether radio1 and radio2
		// appear depends on the layout; for example, finalRadioChoose 3 checks radio4.
		case 210:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg1));
			radio3.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg2));
			radio4.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			}
			break;
		// Same four-slot shape as code 210, with the same first and last labels but the pga
		// variants for the middle two.
		case 255:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_pga_obstruction_opt_msg1));
			radio3.setText(mContext.getResources().getString(R.string.parameters_pga_obstruction_opt_msg2));
			radio4.setText(mContext.getResources().getString(R.string.parameters_obstruction_opt_msg3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			}
			break;
		// Two choices from the batter_msg strings; index 0 maps to msg1.
		case 232:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_batter_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_batter_msg2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Five choices shared by three codes; radio3 to radio5 are shown. For example,
		// finalRadioChoose 4 checks radio5, while 5 matches no test and checks nothing.
		case 229:
		case 230:
		case 231:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_start_port_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_start_port_msg2));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg5));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			}
			break;
		// Like codes 229 to 231, but the first two labels use the strings with the c suffix.
		case 244:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_start_port_msg1c));
			radio2.setText(mContext.getResources().getString(R.string.parameters_start_port_msg2c));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg5));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			}
			break;
		// Five choices that mix the remotre_ega1 strings for the first two slots with the
		// start_port1 strings for the last three.
		case 241:
		case 242:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1_msg2));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg5));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			}
			break;
        // Two choices from the alarm_flag strings; break follows the closing brace on the same
        // line.
        case 124:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_alarm_flag1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_alarm_flag2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}break;
		// Two choices; index 0 maps to door_type0 and index 1 to door_type1.
		case 247:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_door_type0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_door_type1));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Two choices; index 0 maps to door_num0 and index 1 to door_num1.
		case 119:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_door_num0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_door_num1));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Six choices: the five labels of code 244 plus smart_status_dooor on radio6; index 5
		// checks radio6.
		case 257:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio6.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_start_port_msg1c));
			radio2.setText(mContext.getResources().getString(R.string.parameters_start_port_msg2c));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg5));
			radio6.setText(mContext.getResources().getString(R.string.smart_status_dooor));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			} else if (finalRadioChoose == 5) {
				radio6.setChecked(true);
			}
			break;
		// Six choices: the five labels of codes 241 and 242 plus smart_status_dooor on radio6.
		case 258:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio6.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1_msg2));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port1_msg5));
			radio6.setText(mContext.getResources().getString(R.string.smart_status_dooor));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			} else if (finalRadioChoose == 5) {
				radio6.setChecked(true);
			}
			break;
		// Seven choices, and the only branch that shows radio7; index 6 checks it, and any larger
		// index checks nothing.
		case 235:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio6.setVisibility(View.VISIBLE);
			radio7.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_remotre_egb_msg1));
			radio3.setText(mContext.getResources().getString(R.string.device_control_txt_work_model));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg4));
			radio6.setText(mContext.getResources().getString(R.string.parameters_start_port_msg5));
			radio7.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			} else if (finalRadioChoose == 5) {
				radio6.setChecked(true);
			} else if (finalRadioChoose == 6) {
				radio7.setChecked(true);
			}
			break;
		// Five choices whose order differs from code 235: the c-suffixed start_port strings take
		// slots 2 and 3, and remotre_ega_msg3 takes slot 4.
		case 236:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_start_port_msg1c));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port_msg2c));
			radio4.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg3));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			}
			break;
		// Six choices. radio7 is hidden explicitly here, so it stays hidden whatever the layout's
		// default is.
		case 240:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio6.setVisibility(View.VISIBLE);
			radio7.setVisibility(View.GONE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_remotre_egb_msg1));
			radio3.setText(mContext.getResources().getString(R.string.parameters_start_port_msg3));
			radio4.setText(mContext.getResources().getString(R.string.parameters_start_port_msg4));
			radio5.setText(mContext.getResources().getString(R.string.parameters_start_port_msg5));
			radio6.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			} else if (finalRadioChoose == 5) {
				radio6.setChecked(true);
			}
			break;
		// Two choices from the ega1801 alarm strings; index 0 maps to alarm3.
		case 245:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1801_alarm3));
			radio2.setText(mContext.getResources().getString(R.string.parameters_remotre_ega1801_alarm4));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Five choices. Slots 3 to 5 use remotre_ega_msg5 to msg7, unlike code 236, which shares
		// the first two labels.
		case 246:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio5.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_remotre_msg0));
			radio2.setText(mContext.getResources().getString(R.string.parameters_start_port_msg1c));
			radio3.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg5));
			radio4.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg6));
			radio5.setText(mContext.getResources().getString(R.string.parameters_remotre_ega_msg7));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			} else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			} else if (finalRadioChoose == 4) {
				radio5.setChecked(true);
			}
			break;
		// Two choices mixing a parameter string on radio1 with the unlock control string on
		// radio2.
		case 248:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.paramer_aw08_E5_p));
			radio2.setText(mContext.getResources().getString(R.string.device_control_txt_unlock));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
		// Two choices from the aw08de strings; index 0 maps to msg1.
		case 254:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_aw08de_msg1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_aw08de_msg2));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			break;
            // Two choices: index 0 shows the close text and index 1 the open text.
            case 15:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                groupSelectCycle.setVisibility(View.VISIBLE);
                radio1.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_close));
                radio2.setText(mContext.getResources().getString(R.string.lora_device_detail_txt_open));
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                if (finalRadioChoose == 0) {
                    radio1.setChecked(true);
                } else if (finalRadioChoose == 1) {
                    radio2.setChecked(true);
                }
                break;
		// Four choices using the opened and closed strings plus two ega13 strings. Unlike the
		// other branches, OK text is not set, so the button keeps the layout's text.
		case 251:
		case 252:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.wifi_control_txt_opened));
			radio2.setText(mContext.getResources().getString(R.string.wifi_control_txt_closed));
			radio3.setText(mContext.getString(R.string.parameters_ega13_openport_msg1));
			radio4.setText(mContext.getString(R.string.parameters_ega13_induction));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			} else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			}
			break;
		// Three choices from the pga_limit_mode strings; only radio3 is shown explicitly beyond
		// the first two.
		case 256:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio1.setText(mContext.getResources().getString(R.string.parameters_pga_limit_mode1));
			radio2.setText(mContext.getResources().getString(R.string.parameters_pga_limit_mode2));
			radio3.setText(mContext.getResources().getString(R.string.parameters_pga_limit_mode3));
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			}
			break;

		// Four fixed percentage labels written as literals rather than resources, so they read the
		// same in every locale; index 0 maps to 80% and index 3 to 50%.
		case 249:
			tvTitle.setText(title);
			edtName.setVisibility(View.GONE);
			tvDeleteContent.setText(msg);
			tvDeleteContent.setVisibility(View.VISIBLE);
			groupSelectCycle.setVisibility(View.VISIBLE);
			radio3.setVisibility(View.VISIBLE);
			radio4.setVisibility(View.VISIBLE);
			radio1.setText("80%");
			radio2.setText("70%");
			radio3.setText("60%");
			radio4.setText("50%");
			btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
			if (finalRadioChoose == 0) {
				radio1.setChecked(true);
			} else if (finalRadioChoose == 1) {
				radio2.setChecked(true);
			}
			else if (finalRadioChoose == 2) {
				radio3.setChecked(true);
			}else if (finalRadioChoose == 3) {
				radio4.setChecked(true);
			}
			break;

		}
	}
}
