/*
 * Shows a full-screen, dimmed loading dialog whose message label takes the text given to the
 * constructor. The text is applied in onCreate, after the layout is inflated.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;

//加载进度条
public final class LoadingDialog3 extends Dialog {
    /**
     * A null or empty value keeps the layout's own label text.
     */
    private final String showMsg;

    public LoadingDialog3(Context context, String msg) {
        super(context);
        this.showMsg = msg;
    }

    private TextView tvMsg;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_home_ble_loading);
        tvMsg = (TextView) findViewById(R.id.tv_loading_msg);

        if (!TextUtils.isEmpty(showMsg)) {
            if (tvMsg != null) {
                tvMsg.setText(showMsg);
            }
        }

        Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT on both axes makes the window cover the screen, and a dim amount of
            // 0.25 darkens what lies behind it by a quarter.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.25f;
            window.setAttributes(wlp);
        }
    }
}
