/*
 * A dialog shows a title and message for saving an angle setting. One listener receives the clicks
 * of the cancel, OK, up and down buttons and of the close image. onCreate relabels OK with
 * parameters_angle_dialog_save and starts a DialogCountdownTimer bound to dialog_tv_count and this
 * dialog, cancelling any timer it already held. The setters change the texts after onCreate,
 * resetStep restores the constructor's texts, and cancelTimer stops the countdown.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.DialogCountdownTimer;

public final class DeviceSetAngleDialog extends Dialog implements View.OnClickListener {
    private DeviceSetAngleDialog$DialogListener listener;
    Button btnDialogCancel, btnDialogOk,btn_up,btn_down;
    TextView tvDeleteContent, tvTitle,dialog_tv_count;
    private String msg, title;
    ImageView img_cancel;
    private int opt = 101;
    private Context mContext;

    /**
     * The title and message are kept so that resetStep can restore them after the setters have
     * changed the texts.
     */
    public DeviceSetAngleDialog(String title, String msg,  Context context, int theme, DeviceSetAngleDialog$DialogListener listener) {
        super(context, theme);
        this.listener = listener;
        this.msg = msg;
        this.title = title;
        mContext = context;
    }

    /**
     * Five views share this handler. The listener receives the clicked View and must work out
     * which of them was pressed.
     */
    public void onClick(View v) {
        listener.onClick(v);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.setContentView(R.layout.dialog_layoutangle);

        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        btn_up = (Button) findViewById(R.id.btn_up);
        btn_down = (Button) findViewById(R.id.btn_down);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        dialog_tv_count = (TextView) findViewById(R.id.dialog_tv_count);
        img_cancel = findViewById(R.id.img_cancel);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        btn_up.setOnClickListener(this);
        img_cancel.setOnClickListener(this);

        if (msg == null) {
            msg = "";
        }
        tvTitle.setText(title);
        {
            tvDeleteContent.setVisibility(View.VISIBLE);
            tvDeleteContent.setText(msg);
            btnDialogOk.setText(mContext.getString(R.string.parameters_angle_dialog_save));
        }
        // Stops a timer left from an earlier onCreate, so that two countdowns do not drive
        // dialog_tv_count at once.
        if(timeCount!=null){
            timeCount.cancel(); timeCount = null;
        }
        // The timer is given this dialog as well as the text view it counts in.
        timeCount = new DialogCountdownTimer(mContext,dialog_tv_count,this);
        timeCount.start(); //开始计时
    }
    /**
     * Needs onCreate to have run first, because tvTitle is null before it. The same holds for the
     * two setters below.
     */
    public void setTitleText(String titleText){
        tvTitle.setText(titleText);
    }
    public void setContentText(String contentText){
        tvDeleteContent.setText(contentText);
    }
    public void setOkText(String okText){
        btnDialogOk.setText(okText);
    }

    DialogCountdownTimer timeCount;
    /**
     * Calling this again, or before onCreate, does nothing, because timeCount is then null.
     */
    public void cancelTimer(){
        if(timeCount!=null){
            timeCount.cancel(); timeCount = null;
        }
    }

    /**
     * Puts back the title and text the dialog was created with, ready for the first step again.
     * Does nothing before onCreate.
     */
    public void resetStep(){
        if(tvTitle!=null){
            tvTitle.setText(title);
            tvDeleteContent.setText(msg);
        }
    }
}
