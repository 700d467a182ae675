/*
 * A multi-select dialog works over a list of strings. onCreate shows datas in a vertical list
 * through ShareChooseAdapter, sends row taps to ChooseItemClickListener and sends taps on the
 * select-all label to ChooseAllClickListener. Those listeners read and change this dialog's
 * package-private fields along with the index-keyed flags in SubUserListShareActivity.isSelected.
 * Pressing either button passes the clicked View and the current selectDatas to the listener.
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
import com.sylator.xhouse.iot.ui.activity.SubUserShareDeviceChooseListener;
import com.sylator.xhouse.iot.ui.adapter.ShareChooseAdapter;

import java.util.List;

public final class DeviceChooseSetDialog extends Dialog implements View.OnClickListener {
    private DeviceChooseSetDialog$DialogListener1 listener;
    Button btnDialogCancel, btnDialogOk;
    TextView tvTitle, tv_choose_all;
    RecyclerView rc_list;
    /**
     * selectDatas is the caller's list, held by reference and edited in place by the two
     * listeners, so the caller sees each change to the selection as it happens.
     */
    List<String> datas, selectDatas;
    String deviceType;

    private Context mContext;
    ShareChooseAdapter mAdapter;
    /**
     * Stores references only; mAdapter, rc_list and tv_choose_all stay null until onCreate.
     */
    public DeviceChooseSetDialog(List datas, List selectDatas,String deviceType, Context context, int theme, SubUserShareDeviceChooseListener listener) {
        super(context, theme);
        this.listener = listener;
        mContext = context;
        this.datas = datas;
        this.selectDatas = selectDatas;
        this.deviceType = deviceType;
    }
    //供列表监听器获取对话框的上下文
    public static Context getDialogContext(DeviceChooseSetDialog dialog) {
        return dialog.mContext;
    }
    public void onClick(View v) {
        listener.onClick(v, selectDatas);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.setContentView(R.layout.dialog_choose_set);
        btnDialogCancel = (Button) findViewById(R.id.dialog_cancel);
        tv_choose_all = (TextView)findViewById(R.id.tv_choose_all);
        btnDialogOk = (Button) findViewById(R.id.dialog_ok);
        tvTitle = (TextView) findViewById(R.id.dialog_title_tv);
        rc_list = findViewById(R.id.rc_list);
        btnDialogCancel.setOnClickListener(this);
        btnDialogOk.setOnClickListener(this);

        // A LinearLayoutManager gives a vertical list. The adapter also gets deviceType, the same
        // value the item listener checks.
        rc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShareChooseAdapter(mContext, datas,deviceType);
        rc_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChooseItemClickListener( this));
        tv_choose_all.setOnClickListener(new ChooseAllClickListener(this));
    }

}
