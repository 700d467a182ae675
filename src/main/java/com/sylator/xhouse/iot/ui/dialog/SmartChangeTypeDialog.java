/*
 * Shows a centred dialog with a radio group of type options and pre-checks the option whose index
 * the caller passes in. The constructor stores that index and the listener. onCreate inflates the
 * layout, wires both buttons and all seven radio buttons to this dialog, and, for opt 1, labels
 * the first three options and checks one. Every click, including a radio selection, is passed
 * unchanged to the listener through onClick.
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**
 * 自定义dialog
 */

public final class SmartChangeTypeDialog extends Dialog implements View.OnClickListener {
    TextView tvDeleteContent;
    TextView tvTitle;
    EditText edtName;
    private SmartChangeTypeDialog$DialogListener listener;
    private String msg;
    private String title;
    private String etText;
    /**
     * Starts at 1, the only value onCreate acts on; any other value leaves the views as inflated.
     */
    private int opt = 1;
    RadioGroup groupSelectCycle;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;
    RadioButton radio5;
    RadioButton radio6;
    RadioButton radio7;
    Button btnDialogCancel;
    Button btnDialogOk;
    /**
     * Index of the option to pre-check: 0, 1 and 2 map to radio1, radio2 and radio3.
     */
    int finalRadioChoose = 0;

    private Context mContext;

    /**
     * checked is stored and logged, while title and msg start empty, so the title and content
     * views end up showing empty text.
     */
    public SmartChangeTypeDialog(int checked, Context context, final SmartChangeTypeDialog$DialogListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        msg = "";
        title = "";
        etText = "";
        mContext = context;
        finalRadioChoose = checked;
        CameraLogUtils.logIntAndString(finalRadioChoose, "", "finalRadioChoose");
    }

    @Override
    public final void onClick(View view) {
        // Relays OK, cancel and each of the seven radio buttons, so the listener tells them apart
        // by the view it receives.
        listener.onClick(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ble_parameters_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);


        setContentView(R.layout.ble_parameters_dialog_layout);
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);

        edtName = (EditText) findViewById(R.id.dialog_edt_name);
        groupSelectCycle = findViewById(R.id.group_select_cycle);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radio5 = findViewById(R.id.radio5);
        radio6 = findViewById(R.id.radio6);
        radio7 = findViewById(R.id.radio7);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);

        btnDialogCancel.setOnClickListener(this);
        // Radio buttons get their own click listeners, so each selection reaches the caller as it
        // happens, not only when OK is pressed.
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        radio4.setOnClickListener(this);
        radio5.setOnClickListener(this);
        radio6.setOnClickListener(this);
        radio7.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        if (msg == null) {
            msg = "";
        }

        if (opt == 1) {

            tvTitle.setText(title);
            edtName.setVisibility(View.GONE);
            tvDeleteContent.setText(msg);
            tvDeleteContent.setVisibility(View.VISIBLE);
            // Only radio1 to radio3 get text here; radio4 to radio7 keep the layout's labels and
            // visibility.
            radio3.setVisibility(View.VISIBLE);

            groupSelectCycle.setVisibility(View.VISIBLE);
            radio1.setText(mContext.getResources().getString(R.string.smart_type1));
            radio2.setText(mContext.getResources().getString(R.string.smart_type2));
            radio3.setText(mContext.getString(R.string.smart_type3));

            // For example, checked 1 checks radio2, while a value such as 5 checks nothing here.
            if (finalRadioChoose == 0) {
                radio1.setChecked(true);
            } else if (finalRadioChoose == 1) {
                radio2.setChecked(true);
            } else if (finalRadioChoose == 2) {
                radio3.setChecked(true);
            }
        }

    }
}
