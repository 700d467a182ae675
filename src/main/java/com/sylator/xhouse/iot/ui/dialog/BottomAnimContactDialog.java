/*
 * Bottom-anchored dialog with phone, email and cancel rows under a title given by the caller.
 * Every row click is forwarded unchanged to the listener, which tells the rows apart by the view.
 * The constructor makes the window full width, removes its padding and anchors it to the bottom
 * centre. onCreate applies the title text once the views exist.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.LoginTypeDialogListener;

public final class BottomAnimContactDialog extends Dialog implements View.OnClickListener {

    private TextView tvPhone, tvEmail, tvCancel,tvTitle;

    private BottomAnimDialog.BottomAnimDialogListener listener;

    private String  title;

    public BottomAnimContactDialog(Context context, String title, LoginTypeDialogListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        // A LoginTypeDialogListener is accepted but stored as a
        // BottomAnimDialog.BottomAnimDialogListener, so it must be a subtype of that interface for
        // this to compile.
        this.listener = listener;
        this.title = title;

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }




    @Override
    public final void onClick(View v) {
        listener.onClick(v);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_anim_layout);

       tvPhone =  findViewById(R.id.tv_phone);
       tvEmail =  findViewById(R.id.tv_email);
       tvCancel =  findViewById(R.id.tv_cancle);
       tvTitle =  findViewById(R.id.tv_title);
       tvTitle.setText(title);

        tvPhone.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }
}
