/*
 * Shows a centered dialog that lists status entries in a RecyclerView for the user to choose from,
 * and passes button clicks on to the caller's listener. The constructor only stores the caller's
 * values. onCreate inflates the layout, wires both buttons to this dialog, clears the isChoose
 * flag on every entry and binds the list through ChooseStatusAdapter. Item clicks go to a
 * BarrierItemClickListener that holds both this dialog and the adapter.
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

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.MultiStatusEven;
import com.sylator.xhouse.iot.ui.adapter.ChooseStatusAdapter;

import java.util.List;

public final class DeviceBarrierDialog extends Dialog implements View.OnClickListener {
    private DeviceBarrierDialog1$DialogListener listener;
    Button btnDialogCancel, btnDialogOk;
    TextView tvTitle;
    public String deviceNo;
    Long deviceId;
    private String msg, title;
    String blecode;
    int type;
    public RecyclerView rc_barrier;
    private int opt;
    private Context mContext;
    List<MultiStatusEven> multiStatusList;

    /**
     * The list reference is stored as given, so the isChoose reset in onCreate changes the
     * caller's own entries.
     */
    public DeviceBarrierDialog(Context context, int type, List multiStatusList, DeviceBarrierDialog1$DialogListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        mContext = context;
        this.multiStatusList = multiStatusList;
        this.type = type;
    }

    /**
     * Cancel and OK share this handler, so the listener must tell them apart by v. deviceNo,
     * deviceId and blecode are never assigned here and stay null unless set from outside.
     */
    public void onClick(View v) {
        listener.onClick(v, deviceNo,deviceId,blecode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_barrier);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.setContentView(R.layout.dialog_barrier);
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        rc_barrier = (RecyclerView) findViewById(R.id.rc_barrier);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        if (msg == null) {
            msg = "";
        }
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rc_barrier);
        // Every entry starts unchosen each time the dialog is created. A null list skips the reset
        // but is still passed to the adapter.
        if (multiStatusList != null) {
            for (int m = 0; m < multiStatusList.size(); m++) {
                multiStatusList.get(m).isChoose = false;
            }
        }

        ChooseStatusAdapter chooseStatusAdapter = new ChooseStatusAdapter(mContext, multiStatusList);
        rc_barrier.setAdapter(chooseStatusAdapter);
        chooseStatusAdapter.setOnItemClickListener(new BarrierItemClickListener( this, chooseStatusAdapter));
        tvTitle.setText(mContext.getResources().getString(R.string.choose_barrier));
    }

}
