/*
 * Centered dialog with two radio buttons and OK and Cancel buttons; every tap on any of these four
 * views is passed straight to the listener, which decides what to do. The constructor's screen
 * value picks which radio starts checked, and onCreate fills in the title, message and button
 * text.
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
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.CameraSetDialogListener;

public final class SetInOutDialog extends Dialog implements View.OnClickListener {
   /**
    * Holds the CameraSetDialogListener passed in, which must be a subtype of this interface for
    * the assignment to compile.
    */
   private DeviceSetIntOutDialog$DialogListener listener;

   /**
    * This field is private and only set here, so the opt == 0 branch in onCreate runs every time
    * the dialog is created.
    */
   private int opt = 0;

   private String msg, title;

   EditText edtName;
   TextView tvDeleteContent, tvTitle;
   Button btnDialogCancel;
   Button btnDialogOk;
   private Context mContext;
   RadioButton radio1, radio2;
   /**
    * A value of 1 checks radio1; any other value checks radio2.
    */
   int screen_position;

   public SetInOutDialog(int screen, Context context, int theme, CameraSetDialogListener listener1) {
      super(context, theme);
      this.listener = listener1;
      this.msg = "";
      this.title = "";
      this.mContext = context;
      this.screen_position = screen;
   }


   @Override
   public void onClick(View v) {
      // Radio taps reach the listener too, so it sees v for radio1 or radio2 as well as for the
      // two buttons.
      listener.onClick(v);
   }


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.dialog_layoutsetinout);
      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.CENTER;// dialog的位置
      dialogWindow.setAttributes(lp);
      setContentView(R.layout.dialog_layoutsetinout);
      btnDialogCancel = findViewById(R.id.dialog_cancel);
      btnDialogOk = findViewById(R.id.dialog_ok);

      edtName = findViewById(R.id.dialog_edt_name);
      tvDeleteContent = findViewById(R.id.dialog_tv_content);
      tvTitle = findViewById(R.id.dialog_title_tv);
      radio1=findViewById(R.id.radio1);
      radio2=findViewById(R.id.radio2);

      btnDialogCancel.setOnClickListener(this);
      btnDialogOk.setOnClickListener(this);
      radio1.setOnClickListener(this);
      radio2.setOnClickListener(this);

      // The constructor sets msg to an empty string and nothing here changes it, so the content
      // view shows blank text.
      if (msg == null) {
         msg = "";
      }

      if(screen_position==1){
         radio1.setChecked(true);
         radio2.setChecked(false);
      }else{
         radio1.setChecked(false);
         radio2.setChecked(true);
      }
//--------0-显示TextView
      if (opt == 0) {
         tvTitle.setText(R.string.ble_camer_set_outin);
         tvDeleteContent.setVisibility(View.VISIBLE);
         tvDeleteContent.setText(msg);
         edtName.setVisibility(View.GONE);
         btnDialogOk.setText(mContext.getString(R.string.forgot_password_txt_btn_ok));
      }


   }



}
