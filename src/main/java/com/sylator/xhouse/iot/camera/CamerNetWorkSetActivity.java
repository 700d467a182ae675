/*
 * Lets the user switch a P2P camera between wired and Wi-Fi networking and join a listed Wi-Fi
 * network. onCreate reads the call ID and password from the intent, registers mReceiver for the
 * four action strings, then asks P2PHandler for the device settings and the Wi-Fi list; the
 * answers are handled as broadcasts in mReceiver. Checkbox and list clicks set opt and open a
 * confirmation dialog, whose OK sends setNetType or, for a chosen network, opens a password dialog
 * that sends setWifi. mSetDialog holds whichever dialog is open and loadingDialog shows while a
 * request is pending; onReceive closes both at its end unless a catch returned early.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.a.LogAndViewSteps;
import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.WifiListAdapter;
import com.sylator.xhouse.iot.ui.dialog.LoadingDialog2;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.p2p.core.P2PHandler;
import android.widget.ImageButton;
import android.widget.Button;
import android.widget.LinearLayout;

public class CamerNetWorkSetActivity extends BaseActivity {

    /**
     * Action names matched in mReceiver; regFilter registers all four.
     */
    public static String P2P_GET_WIFI_RESULT = "com.sylator.net.get.wifi.result";
    public static String P2P_SET_WIFI_RESULT = "com.sylator.net.set.wifi.result";
    public static String P2P_NET_TYPE = "com.sylator.net.type";
    public static String P2P_SET_NET_TYPE = "com.sylator.set.net.type";

    String callID;
    String callPwd;

    private DeviceOptionDialog mSetDialog;

    private LoadingDialog2 loadingDialog;

    CheckBox cbWiredNetwork, cbWifiNewwork;

    RecyclerView rvWifiList;

    TextView tvConnectWifi;
    private Long deviceId;
    /**
     * Index into the last received names array of the network the camera reports as connected;
     * falls back to 0 when the broadcast lacks the extra.
     */
    private int currentId = 0;
    /**
     * Only logged; a broadcast without the count extra keeps the previous value.
     */
    private int count = 0;

    private WifiListAdapter adapter;
    /**
     * Highlighted row of the list; starts as currentId and then follows list clicks.
     */
    private int selectPosition = 0;
    private int opt = 0;//0：cbWiredNetwork，1：cbWifiNewwork，2：选中wifi
    /**
     * Name of the last clicked network, shown in tvConnectWifi when a set-Wifi result arrives with
     * no list.
     */
    private String selectSsid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_network_set);

        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        cbWiredNetwork = (CheckBox) findViewById(R.id.cb_wired_network);
        cbWifiNewwork = (CheckBox) findViewById(R.id.cb_wifi_newwork);
        rvWifiList = (RecyclerView) findViewById(R.id.rv_wifi_list);
        tvConnectWifi = (TextView) findViewById(R.id.tv_connect_wifi);

        // The receiver is registered before initData and initViews send the requests whose answers
        // it handles.
        regFilter();

        initData();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Both dialogs are closed before the receiver registered in regFilter is removed.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        closeLoadingDialog();
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }


    public void initData() {
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        // Falls back to 0 when the intent carries no deviceId extra.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        P2PHandler.getInstance().getNpcSettings(callID, callPwd,0);

        // Both listeners act only on becoming checked and uncheck the other box, so the pair
        // behaves like radio buttons. They also fire when mReceiver checks a box in code; the
        // dialog opened then is cancelled by the tail of onReceive.
        cbWiredNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWifiNewwork.setChecked(false);
                    opt = 0;
                    showRemindSet("", opt);
                }
            }
        });
        cbWifiNewwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWiredNetwork.setChecked(false);
                    opt = 1;
                    showRemindSet("", opt);
                }
            }
        });
    }

    public void initViews() {
        setBarTitle(getString(R.string.camera_device_set_txt_net));
        rvWifiList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        P2PHandler.getInstance().getWifiList(callID, callPwd,0);
    }


    /**
     * Opens the confirmation dialog, replacing any open one. What OK does depends on opt at click
     * time: 0 or 1 sends setNetType with that value as the third argument, 2 opens the password
     * dialog for ssid with its security type. Cancel only dismisses, so the checkbox stays
     * checked.
     */
    private void showRemindSet(String ssid, int type) {


        if (mSetDialog != null) {
            mSetDialog.cancel();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(3,getString(R.string.camera_net_set_txt_opt_alarm),this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.dialog_cancel) {
                    mSetDialog.dismiss();
                } else if (view.getId() == R.id.dialog_ok) {
                    if (opt == 0) {
                        P2PHandler.getInstance().setNetType(callID, callPwd,0,0);
                        // The loading dialog stays up until mReceiver handles a broadcast and
                        // closes it.
                        showLoadingDialog();
                    } else if (opt == 1) {
                        P2PHandler.getInstance().setNetType(callID, callPwd,1,0);
                        showLoadingDialog();
                    } else if(opt==2){
                        showSetWifi(ssid, type);
                    }
                }
            }
        });

        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Asks for the password of ssid. An empty field shows a toast and returns, keeping the dialog
     * open; otherwise setWifi is sent with type, ssid and the trimmed text, and the loading dialog
     * is shown. This dialog is closed later by mReceiver, not by the OK click.
     */
    private void showSetWifi(String ssid, int type) {
        if (mSetDialog != null) {
            mSetDialog.cancel();
            mSetDialog = null;
        }

        mSetDialog = new DeviceOptionDialog(19,ssid,this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
            @Override
            public void onClick(View view) {
                EditText editText = mSetDialog.findViewById(R.id.dialog_edt_name);
                int viewId = view.getId();
                if (viewId == R.id.dialog_cancel) {
                    mSetDialog.dismiss();
                } else if (viewId == R.id.dialog_ok) {
                    if (CameraLogUtils.isTextEmpty(editText)) {
                        showToastShort(getString(R.string.ykwifi_config_txt_inter_wifi_psw));
                        return;
                    } else
                        P2PHandler.getInstance().setWifi(callID, callPwd,type, ssid, CameraLogUtils.getTrimmedText(editText),0);
                    showLoadingDialog();
                }
            }
        });

        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(P2P_GET_WIFI_RESULT);
        filter.addAction(P2P_SET_WIFI_RESULT);
        filter.addAction(P2P_NET_TYPE);
        filter.addAction(P2P_SET_NET_TYPE);
        // On API 33 and later registration goes through
        // CameraReceivers.registerForCamerNetWorkSet; older versions use the plain
        // registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCamerNetWorkSet(this, mReceiver, filter);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    private void showLoadingDialog() {
        // Created once and reused, so its message is fixed at first use.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog2( this,getString(R.string.camera_net_set_txt_net_conneting));
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any type other than 0, such as 1, checks the Wi-Fi box.
            if (intent.getAction().equals(P2P_NET_TYPE)) {
                int type = intent.getIntExtra("type", 0);
                if (type == 0) {
                    cbWiredNetwork.setChecked(true);
                    cbWifiNewwork.setChecked(false);
                } else {
                    cbWiredNetwork.setChecked(false);
                    cbWifiNewwork.setChecked(true);
                }

            } else if (intent.getAction().equals(P2P_GET_WIFI_RESULT)) {
                // currentId falls back to 0 and count to its previous value when these extras are
                // absent.
                currentId = intent.getIntExtra("currentId", 0);
                count = intent.getIntExtra("count", count);
                int[] types = intent.getIntArrayExtra("types");
                final int[] strengths = intent.getIntArrayExtra("strengths");
                final String[] names = intent.getStringArrayExtra("names");

                Log.e(TAG, "网络 currentId: " + currentId);
                Log.e(TAG, "网络 count: " + count);
                selectPosition = currentId;
                try {
                    // The length check guards names[currentId]: with 3 names and currentId 3
                    // nothing is shown and the no-Wi-Fi line is logged. Each list result that
                    // passes builds a new adapter, replacing any previous one.
                    if (null != names && names.length > currentId) {
                        tvConnectWifi.setText(names[currentId]);
                        adapter =new WifiListAdapter(CamerNetWorkSetActivity.this, names, types, strengths);
                        rvWifiList.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                adapter.setThisPosition(position);
                                adapter.notifyDataSetChanged();
                                selectPosition=position;
                                opt=2;
                                // The listener captures this broadcast's names and types arrays,
                                // so clicks read the list that built the adapter. A blank name
                                // only shows a toast, though opt is already 2 by then.
                                selectSsid=names[position];
                                if(selectSsid!=null&& !"".equals(selectSsid.trim())){
                                    showRemindSet(selectSsid, types[selectPosition]);
                                }else{
                                    showToastShort(getString(R.string.camera_net_txt_wifi_no_use));
                                }

                            }
                        });
                        adapter.setThisPosition(selectPosition);
                    }else{
                        Log.e(TAG, "onReceive: 周围没有wifi");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onReceive: "), TAG);
                    // This return skips the shared tail at the end of onReceive, so neither dialog
                    // is closed here.
                    return;
                }
            } else if (intent.getAction().equals(P2P_SET_WIFI_RESULT)) {
                currentId = intent.getIntExtra("currentId", 0);
                count = intent.getIntExtra("count", count);
                int[] types = intent.getIntArrayExtra("types");
                final int[] strengths = intent.getIntArrayExtra("strengths");
                final String[] names = intent.getStringArrayExtra("names");
                Log.e(TAG, "网络- currentId: " + currentId);
                Log.e(TAG,"onReceive: 周围没有wifi-");
                try {
                    // A non-empty list refreshes the label only when currentId is in range and
                    // updates an existing adapter in place, keeping the highlighted row; the click
                    // listener is set again so it captures the new arrays.
                    if (null != names && names.length > 0) {
                        if (currentId < names.length) {
                            tvConnectWifi.setText(names[currentId]);
                        }
                        if (null == adapter) {
                            adapter = new WifiListAdapter(CamerNetWorkSetActivity.this, names, types, strengths);
                            rvWifiList.setAdapter(adapter);
                            adapter.setThisPosition(selectPosition);
                        } else {
                            adapter.updateData(names, types, strengths);
                        }
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                adapter.setThisPosition(position);
                                adapter.notifyDataSetChanged();
                                selectPosition=position;
                                opt=2;
                                selectSsid=names[position];
                                if(selectSsid!=null&&!"".equals(selectSsid.trim())){
                                    showRemindSet(selectSsid, types[selectPosition]);
                                }else{
                                    showToastShort(getString(R.string.camera_net_txt_wifi_no_use));
                                }

                            }
                        });
                    } else {
                        // With no list after a Wi-Fi change (opt 2), the chosen name is shown and
                        // the list is requested again 300 ms later; the no-argument Handler posts
                        // to the looper of the thread running onReceive.
                        if (opt == 2) {
                            if(selectSsid!=null&&!"".equals(selectSsid)){
                                tvConnectWifi.setText(selectSsid);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    P2PHandler.getInstance().getWifiList(callID, callPwd, 0);
                                }
                            },300);


                        }
                    }
                } catch (Exception e) {
                    // The early return closes the loading dialog and leaves the option dialog as
                    // it is.
                    e.printStackTrace();
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onReceive: "), TAG);
                    closeLoadingDialog();
                    return;
                }
            }else if (intent.getAction().equals(P2P_SET_NET_TYPE)) {
                int result=intent.getIntExtra("result", 0);

                // 0 counts as success; any other result shows the timeout message. On success the
                // settings are requested again, as in initData.
                if(result==0){
                    showToastShort(getString(R.string.nbdevice_set_psw_txt_set_success));
                    P2PHandler.getInstance().getNpcSettings(callID, callPwd,0);
                }else{
                    showToastShort(getString(R.string.login_txt_request_time_out));
                }


            }
            // Reached after every branch unless a catch returned early: closes the loading dialog
            // and cancels whichever dialog mSetDialog holds, the password dialog included.
            closeLoadingDialog();
            if (mSetDialog != null) {
                mSetDialog.cancel();
                mSetDialog = null;
            }
        }
    };

    /**
     * Views the view binding fills in.
     */
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView tvWiredNetWork;
    LinearLayout llWiredNetWork;
    TextView tvWifiNetWork;
    LinearLayout llWifiNetWork;
}
