/*
 * Centered dialog for setting one device parameter: the constructor only stores the opt code,
 * texts and preselected choice, and onCreate inflates the layout and picks a shape from opt. Input
 * codes show the edit text with etText as its hint; choice codes show a two-option radio group
 * whose labels depend on the code and check radio1 or radio2 from finalRadioChoose; codes 11 and
 * 12 show only the message. Clicks on cancel, OK and both radio buttons are all forwarded
 * unchanged to the DialogListener. The view fields are package-private, so a caller in this
 * package can read the typed text or checked state from them.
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

public class BleParametersSetDialog extends Dialog implements View.OnClickListener {

    Button btnDialogCancel, btnDialogOk;
    private DialogListener listener;
    private String msg, title, etText;
    EditText edtName;
    RadioGroup groupSelectCycle;
    RadioButton radio1, radio2;
    TextView tvDeleteContent, tvTitle;
    /**
     * Preselected option for the radio shapes: 0 checks radio1, 1 checks radio2, and any other
     * value leaves both unchecked. The input and message-only shapes ignore it.
     */
    int finalRadioChoose;
    // 参数类型，决定显示输入框还是单选项以及选项文字
    private int opt;
    private Context mContext;

    /**
     * Receives every click in the dialog; the view's id is the only way to tell cancel, OK and the
     * two radio buttons apart.
     */
    public interface DialogListener {
        void onClick(View view);
    }

    /**
     * Only stores its arguments; the views exist only after onCreate, so nothing here touches the
     * layout. A null msg is accepted and replaced later.
     */
    public BleParametersSetDialog(int opt, String title, String msg, String etText, int finalRadioChoose, Context context, DialogListener listener) {
        super(context, R.style.DialogTheme);
        this.opt = opt;
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        this.etText = etText;
        this.mContext = context;
        this.finalRadioChoose = finalRadioChoose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ble_parameters_dialog_layout);
        //初始化Windows窗口
        Window dialogWindow = this.getWindow();
        //获取当前Activity所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //       将属性设置给窗体
        lp.gravity = Gravity.CENTER;
        // Centers the dialog; the window attributes are read, gravity changed and written back, so
        // the other attributes keep the theme's values.
        dialogWindow.setAttributes(lp);

        setContentView(R.layout.ble_parameters_dialog_layout);
        btnDialogCancel = findViewById(R.id.dialog_cancel);
        btnDialogOk = findViewById(R.id.dialog_ok);
        edtName = findViewById(R.id.dialog_edt_name);
        groupSelectCycle = findViewById(R.id.group_select_cycle);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        tvDeleteContent = findViewById(R.id.dialog_tv_content);
        tvTitle = findViewById(R.id.dialog_title_tv);
        // radio1 and radio2 also report to this dialog, so the listener hears of each option
        // change, not only of the OK press.
        btnDialogCancel.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        // Normalised here so every case below receives a non-null message string.
        if (msg == null) {
            msg = "";
        }
        // opt picks one of three shapes: text input, two-choice radio group, or message only. An
        // opt matching no case leaves the layout's own visibility and texts untouched, title
        // included.
        switch (opt){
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
                // Text-input shape: etText is used as a hint, not as prefilled text, so the field
                // starts empty and the caller gets only what the user types.
                tvTitle.setText(title);
                edtName.setVisibility(View.VISIBLE);
                edtName.setHint(etText);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                groupSelectCycle.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.language_title_right_btn_txt));
                break;
            // Radio shape with the key-number labels: radio1 shows parameters_keynum3 and radio2
            // parameters_keynum1; for example finalRadioChoose 1 checks radio2.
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
            // Codes 9 and 10 share the limit-direction labels; the selection rule is the same as
            // for code 7.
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
            // Message-only shape: no input and no radio group, and the OK button gets the
            // dialog_ok label instead of language_title_right_btn_txt.
            case 11:
            case 12:
                tvTitle.setText(title);
                edtName.setVisibility(View.GONE);
                tvDeleteContent.setText(msg);
                tvDeleteContent.setVisibility(View.VISIBLE);
                groupSelectCycle.setVisibility(View.GONE);
                btnDialogOk.setText(mContext.getString(R.string.dialog_ok));
                break;
            // Code 111 lists the alarm-mode labels in reversed order: radio1 shows
            // parameters_alarm_mode2 and radio2 parameters_alarm_mode1, so finalRadioChoose 0
            // selects mode2's label.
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
            // Codes 6, 8, 113 and 118 share the limit-mode labels, mode1 on radio1 and mode2 on
            // radio2.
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
            // Code 119 uses the door-number labels, num0 on radio1 and num1 on radio2.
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
            // Code 121 uses the second set of limit-mode labels in the same order as codes 6 and
            // 8.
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
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the click without dismissing; the dialog stays open until the listener closes
        // it.
        listener.onClick(v);
    }
}
