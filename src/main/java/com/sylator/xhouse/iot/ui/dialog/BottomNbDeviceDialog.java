/*
 * Bottom-anchored, full-width menu dialog with three rows (set password, delete password and
 * delete user, going by their view ids), each forwarding the clicked view to the listener. The
 * window layout is set in the constructor, while the content view and row listeners are set in
 * onCreate. The rows therefore respond only after the dialog has been created.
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
import com.sylator.xhouse.iot.ui.activity.ShareUserMenuClickListener;

public final class BottomNbDeviceDialog extends Dialog implements View.OnClickListener {

    private TextView tvSetPsw, tvDeletePsw, tvDeleteUser;


    private BottomNbDeviceSetDialog.BottomShareAddDialogListener listener;


    public BottomNbDeviceDialog(Context context, ShareUserMenuClickListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        // The ShareUserMenuClickListener is stored under the
        // BottomNbDeviceSetDialog.BottomShareAddDialogListener type, so it must implement that
        // interface.
        this.listener = listener;
        Window window = this.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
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
        setContentView(R.layout.dialog_bottom_nbdevice_layout);

        tvSetPsw = (TextView) findViewById(R.id.tv_set_psw);
        tvDeletePsw = (TextView) findViewById(R.id.tv_delete_psw);
        tvDeleteUser = (TextView) findViewById(R.id.tv_delete_user);

        tvSetPsw.setOnClickListener(this);
        tvDeletePsw.setOnClickListener(this);
        tvDeleteUser.setOnClickListener(this);
    }
}
