/*
 * Full-width dialog anchored to the bottom of the screen, showing a title above phone, email and
 * cancel entries; a click on any of the three is handed unchanged to the BottomAnimDialogListener.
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

public class BottomAnimDialog extends Dialog implements View.OnClickListener {
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvCancel;
    private TextView tvTitle;
    private BottomAnimDialogListener listener;
    private String title;

    public interface BottomAnimDialogListener{
        void onClick(View view);
    }
    /**
     * Window placement is set here, before the dialog is shown, so it opens already at the bottom;
     * removing the decor padding lets the MATCH_PARENT width reach the screen edges.
     */
    public BottomAnimDialog(Context context,String title,BottomAnimDialogListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        this.listener = listener;
        this.title = title;
        //初始化Windows窗口
       Window dialogWindow = this.getWindow();
        //去除padding值
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取当前Activity所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Dialog距离底部的距离
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        //       将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_anim_layout);
        initViews();
    }

    private void initViews() {
        tvPhone = findViewById(R.id.tv_phone);
        tvEmail = findViewById(R.id.tv_email);
        tvCancel = findViewById(R.id.tv_cancle);
        tvTitle = findViewById(R.id.tv_title);
        // The title comes only from the constructor and has no setter, so it is fixed once the
        // views are built.
        tvTitle.setText(title);
        tvPhone.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself; the listener tells the three entries apart by view id
        // and closes the dialog when needed.
        listener.onClick(v);
    }
}
