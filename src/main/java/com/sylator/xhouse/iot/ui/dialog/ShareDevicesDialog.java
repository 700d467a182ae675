/*
 * Shows a centred confirmation dialog that lists device names in a RecyclerView above a message,
 * with two buttons whose clicks all go to one listener supplied by the caller. The constructor
 * only stores its arguments. Views are looked up and filled in onCreate, so the names and the
 * message must be set before the dialog is first shown.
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
import com.sylator.xhouse.iot.ui.adapter.StringAdapter;
import com.sylator.xhouse.iot.ui.fragment.HomeDeviceShareDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShareDevicesDialog extends Dialog implements View.OnClickListener {

    TextView  tvDeleteContent, tvTitle;
	
    Button btnDialogCancel, btnDialogOk;

    private Context mContext;

    private String msg;
    
    private int opt=30;
    
    private String title;

    private DeviceSetDialogShare$DialogListener listener;

    StringAdapter adapter;
	
	RecyclerView rc_devices;
	
	/**
	 * Maps ids to display names. Only the values are shown, so the keys play no part in the list.
	 * The map may be null.
	 */
	HashMap<Long,String> hashdevicesName;
    public ShareDevicesDialog(HashMap hashdevicesName,String msg, Context context, int themeResId,
                              HomeDeviceShareDialogListener listener) {

        super(context, themeResId);
        this.listener = listener;
        this.msg = msg;
        this.mContext = context;
		this.hashdevicesName=hashdevicesName;
    }

    /**
     * Both buttons register this dialog as their click listener, so the listener receives either
     * button and must tell them apart by the view id. The dialog does not dismiss itself here.
     */
    @Override
    public final void onClick(View v) {
        listener.onClick(v);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layoutshare);

        // Centres the dialog window by setting the gravity in its layout attributes and writing
        // them back.
        Window window = getWindow();
        WindowManager.LayoutParams locationParams = window.getAttributes();
        locationParams.gravity = Gravity.CENTER;
        window.setAttributes(locationParams);

        setContentView(R.layout.dialog_layoutshare);
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);

        tvDeleteContent = (TextView) findViewById(R.id.dialog_tv_content);

        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
		
		rc_devices=findViewById(R.id.rc_devices);
		
		rc_devices.setLayoutManager(new LinearLayoutManager(mContext));
		
		List<String> list=new ArrayList<>();

		// A null map leaves the list empty. Names come out in HashMap iteration order, which
		// follows neither insertion order nor key order.
		if(hashdevicesName!=null){
            list.addAll(hashdevicesName.values());
		}

		adapter = new StringAdapter(R.layout.item_share_device_name,list);
		
		rc_devices.setAdapter(adapter);
		
        btnDialogCancel.setOnClickListener(this);

        btnDialogOk.setOnClickListener(this);

        // A null message is shown as empty text instead of being passed to setText.
        if (msg == null) {
            msg = "";
        }

        tvTitle.setText(R.string.device_set_remind);

        tvDeleteContent.setText(msg);
        
        btnDialogOk.setText(mContext.getString(R.string.btndevice_accout_shares));
        
        btnDialogCancel.setText(mContext.getString(R.string.btndevice_accout_sharer));
    }

}
