/*
 * Shows a centred dialog that lists the given devices in a vertical list where one row can be
 * chosen, and reports the chosen device to a listener when either button is pressed. Tapping a row
 * goes through DeviceSelectListener, which writes that row's id and device number into deviceId
 * and deviceNo. onClick then passes the pressed view, deviceId and deviceNo to the listener for
 * both cancel and OK, so the listener must tell the buttons apart by the view.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.CameraBindListAdapter;

import java.util.List;

public final class BarrierDeviceDialog extends Dialog implements View.OnClickListener {
    private CarAdddeviceDialog$DialogListener listener;
    private Context mContext;

    int type;

    public String deviceNo;

    /**
     * This and deviceNo stay null until a row is tapped, so pressing a button before any tap sends
     * nulls to the listener.
     */
    Long deviceId;

    public RecyclerView rc_barrier;
    Button btnDialogCancel,btnDialogOk;

    TextView tvTitle;
    List<DeviceInfo> deviceInfoList ;
    private String title;
    private String msg;
    private int opt;

    /**
     * The list is kept by reference and handed to the adapter in onCreate. DeviceSelectListener
     * later indexes it by adapter position, so its order must match the rows the adapter shows.
     */
    public BarrierDeviceDialog(Context context, List deviceInfoList, CarAdddeviceDialog$DialogListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.mContext = context;
        this.deviceInfoList = deviceInfoList;
        this.type=1;
    }


    @Override
    public final void onClick(View v) {
        listener.onClick(v,deviceId,deviceNo);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_barrier);

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        setContentView(R.layout.dialog_barrier);

        btnDialogCancel = findViewById(R.id.dialog_cancel);
        btnDialogOk = findViewById(R.id.dialog_ok);
        tvTitle = findViewById(R.id.dialog_title_tv);
        rc_barrier = findViewById(R.id.rc_barrier);

        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        if (msg == null){
            msg = "";
        }

        rc_barrier.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        CameraBindListAdapter cameraBindListAdapter = new CameraBindListAdapter(mContext, deviceInfoList);
        rc_barrier.setAdapter(cameraBindListAdapter);

        // The listener gets both this dialog and the adapter so it can store the selection here
        // and mark the tapped row in the adapter.
        cameraBindListAdapter.setOnItemClickListener(new DeviceSelectListener(this,cameraBindListAdapter));

        tvTitle.setText(mContext.getResources().getString(R.string.add_scene_txt_selects));


    }
}
