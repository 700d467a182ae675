/*
 * Shows a full-width sheet pinned to the bottom of the screen with three tappable text rows (share
 * from camera, share a local photo, cancel) and passes every tap to one listener supplied by the
 * caller.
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

public class BottomShareAddDialog extends Dialog implements View.OnClickListener {
    private BottomShareAddDialogListener listener;
    private TextView tvShareCamera;
    private TextView tvShareLocalPhoto;
    private TextView tvCancel;

    /**
     * The window is sized and placed before onCreate inflates the content. MATCH_PARENT width and
     * zero decor padding let the sheet reach both screen edges, and BOTTOM gravity anchors it to
     * the foot of the screen.
     */
    public BottomShareAddDialog(Context context, BottomShareAddDialogListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        this.listener = listener;
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_share_layout);
        initViews();
    }

    private void initViews() {
        tvShareCamera = (TextView) findViewById(R.id.tv_share_camera);
        tvShareLocalPhoto = (TextView) findViewById(R.id.tv_share_local_photo);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvShareCamera.setOnClickListener(this);
        tvShareLocalPhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * The tapped view is passed through unchanged, so the listener tells the rows apart by view
     * id. The listener is called directly and must be non-null.
     */
    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }

    public interface BottomShareAddDialogListener {
        void onClick(View v);
    }

}
