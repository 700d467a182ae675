/*
 * Centred dialog with a text field, a title, cancel and OK buttons, and a checkbox that switches
 * the field between visible and hidden password input. Both button clicks go to the single
 * DialogListener, which tells them apart by the view and reads the field itself. The checkbox is
 * handled by PasswordToggleListener, which reaches into this dialog's edtName field. That field
 * must therefore stay package-visible and be assigned before the box is toggled.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class CameraSetPwdDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-private so PasswordToggleListener can change its input type; assigned in onCreate.
     */
    EditText edtName;
    Button btnDialogCancel,btnDialogOk;
    CheckBox checkboxPswOpt;

    TextView tvTitle;
    private  DialogListener listener;
    private Context mContext;

    public interface DialogListener {
        void onClick(View view);
    }

    public CameraSetPwdDialog(Context context, DialogListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public final void onClick(View v) {
        listener.onClick(v);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setContentView(R.layout.dialog_camera_setpwd);
        btnDialogCancel =  findViewById(R.id.dialog_cancel);
        btnDialogOk =findViewById(R.id.dialog_ok);
        edtName =  findViewById(R.id.dialog_edt_name);
        tvTitle =  findViewById(R.id.dialog_title_tv);
        checkboxPswOpt =  findViewById(R.id.checkbox_psw_opt);

        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        // 密码的开关
        checkboxPswOpt.setOnCheckedChangeListener(new PasswordToggleListener(this));
    }


}
