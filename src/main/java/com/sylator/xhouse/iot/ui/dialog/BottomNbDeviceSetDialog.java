/*
 * Full-width bottom dialog with three text entries, tv_set_psw, tv_delete_psw and tv_delete_user;
 * it only reports which entry was clicked to the BottomShareAddDialogListener and does no other
 * work.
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

public class BottomNbDeviceSetDialog extends Dialog implements View.OnClickListener {
    private TextView tvSetPsw;
    private TextView tvDeletePsw;
    private TextView tvDeleteUser;
    private BottomShareAddDialogListener listener;

    public interface BottomShareAddDialogListener{
        void onClick(View view);
    }

    /**
     * Window layout is fixed here, before the dialog is shown: the decor padding is removed so the
     * MATCH_PARENT width spans the screen, and gravity places it at the bottom centre.
     */
    public BottomNbDeviceSetDialog(Context context, BottomShareAddDialogListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        this.listener = listener;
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
        setContentView(R.layout.dialog_bottom_nbdevice_layout);
        initViews();
    }

    private void initViews() {
        tvSetPsw= findViewById(R.id.tv_set_psw);
        tvDeletePsw = findViewById(R.id.tv_delete_psw);
        tvDeleteUser = findViewById(R.id.tv_delete_user);
        tvSetPsw.setOnClickListener(this);
        tvDeletePsw.setOnClickListener(this);
        tvDeleteUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on without dismissing; the listener compares its id with the
        // three entries and must close the dialog itself.
        listener.onClick(v);
    }
}
