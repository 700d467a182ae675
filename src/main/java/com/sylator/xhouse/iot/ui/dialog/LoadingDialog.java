/*
 * Shows a loading dialog with a transparent window, no title bar, an optional message and a partly
 * see-through panel background.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {
	private TextView tv;
	private String showMsg;

	public LoadingDialog(Context context, String msg) {
		super(context);
		showMsg = msg;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.setContentView(R.layout.loading_dialog);
		tv = (TextView) findViewById(R.id.tv);
		// If msg is null or empty, tv keeps the text set in the layout.
		if (null != showMsg && !"".equals(showMsg)) {
			tv.setText(showMsg);
		}
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
		// An alpha of 210 out of 255 makes the background about 82% opaque.
		linearLayout.getBackground().setAlpha(210);
	}
}
