/*
 * Shows a loading dialog with no title on a transparent window, with an optional message set in
 * onCreate and a partly transparent panel background.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

public final class LoadingDialog2 extends Dialog {
   private TextView tv;
   private String showMsg;
   public LoadingDialog2(Context context,String showMsg) {
      super(context);
      this.showMsg=showMsg;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      setContentView(R.layout.loading_dialog);
      tv = (TextView) findViewById(R.id.tv);
      // A null or empty message leaves the layout's own text in place.
      if (showMsg != null&&!"".equals(showMsg)) {
         tv.setText(showMsg);
      }
      LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
      Drawable background = linearLayout.getBackground();
      // Drawable alpha runs from 0 to 255, so 210 keeps the panel about 82% opaque.
      background.setAlpha(210);
   }
   

}
