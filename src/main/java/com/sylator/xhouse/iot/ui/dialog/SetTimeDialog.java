/*
 * Centered dialog with a title, two tappable time text views and OK and Cancel buttons; taps on
 * all four are handed to the listener unchanged. The title comes from the constructor and is
 * applied in onCreate after the layout is inflated.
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
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.BleCameraSetTimeDialogListener;

public final class SetTimeDialog extends Dialog implements View.OnClickListener {
   private DeviceSetTimeDialog$DialogListener listener;

   private int opt;

   private String msg, title;

   TextView tvTitle, tv_uesrtime, tv_phonetime;
   Button btnDialogCancel;
   Button btnDialogOk;
   private Context mContext;

   /**
    * Uses the fixed DialogTheme style; the BleCameraSetTimeDialogListener must be a subtype of
    * DeviceSetTimeDialog$DialogListener for the assignment to compile.
    */
   public SetTimeDialog(Context context, String title1, BleCameraSetTimeDialogListener listener1) {
      super(context, R.style.DialogTheme);
      this.opt = opt;
      this.listener = listener1;
      this.msg = msg;
      this.title = title1;
      this.mContext = context;

   }

   @Override
   public void onClick(View v) {
      // The listener tells the phone time, user time, OK and Cancel views apart by v; a null
      // listener would throw here.
      listener.onClick(v);
   }


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Window dialogWindow = getWindow();
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      lp.gravity = Gravity.CENTER;// dialog的位置
      dialogWindow.setAttributes(lp);
      setContentView(R.layout.dialog_layoutsettime);
      btnDialogCancel = findViewById(R.id.dialog_cancel);
      btnDialogOk = findViewById(R.id.dialog_ok);
      tvTitle = findViewById(R.id.dialog_title_tv);
      tv_phonetime = findViewById(R.id.tv_phonetime);
      tv_uesrtime = findViewById(R.id.tv_uesrtime);
      tvTitle = findViewById(R.id.dialog_title_tv);
      btnDialogCancel.setOnClickListener(this);
      btnDialogOk.setOnClickListener(this);
      tv_phonetime.setOnClickListener(this);
      tv_uesrtime.setOnClickListener(this);

      if (msg == null) {
         msg = "";
      }
      // A null title leaves the title view empty.
      tvTitle.setText(title);


   }

}
