/*
 * Shows the screen that searches the local network for devices, lists what was found and registers
 * a chosen device with the server. onCreate binds the views, reads the user id and token from the
 * "xhouseiot" preferences, attaches a vertical list to the adapter, opens the progress dialog and
 * then starts presenter.searchLanDevice, with a timeout task posted 3000 ms later. The presenter
 * reports back through the view interface: onUpdateView swaps in the found devices and closes the
 * dialog, and onAddDevResult sends a camera-add request whose reply is delivered to mHandler.
 * devices_list, xmDevInfo and isSeacher are shared across these callbacks.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanconnect.LanDevicePresenter;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.XMLanConnectNetAdapter;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.jiefeng.lan.listener.DevLanConnectContract;
import com.lib.FunSDK;
import com.manager.db.XMDevInfo;
import util.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DevLanConnectActivity extends BaseActivity implements DevLanConnectContract.IDevLanConnectView {

    public static final int defaultCode = 0;
    LanDevicePresenter presenter;
    String deviceType;
    XMDevInfo xmDevInfo;
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout imgBtnCamera;
    private ImageButton titleImgbtnRight;
    private Button btnefresh;
    private Button titleBtnRight;
    private RecyclerView recyclerAp;
    private TextView tvNoFind;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    private long userId;
    private String token;
    /**
     * Set to true in onCreate once the search has started and back to false in onUpdateView when
     * results arrive.
     */
    boolean isSeacher;
    XMLanConnectNetAdapter madapter;
    CommonDialog dialog;
    private Set<XMDevInfo> devices = new TreeSet<>();
    private List<XMDevInfo> devices_list = new ArrayList<>();
    /**
     * Receives the reply of the ApiRequests.addCamera call made in onAddDevResult, which passes it
     * along with the code 21.
     */
    private Handler mHandler = new DevLanHandler(this);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_add_second_step);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        recyclerAp = (RecyclerView) findViewById(R.id.recycler_ap);
        tvNoFind = (TextView) findViewById(R.id.tv_no_find);
        btnefresh = (Button) findViewById(R.id.btn_refresh);
        presenter = new LanDevicePresenter(this);
        sp = getSharedPreferences("xhouseiot", BaseActivity.MODE_PRIVATE);
        edt = sp.edit();
        String userId1 = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty stored id leaves userId at 0; non-numeric text would make Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(userId1)) userId = Long.parseLong(userId1);
        deviceType = getIntent().getStringExtra("deviceType");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerAp.setLayoutManager(layoutManager);
        // The adapter starts on the empty list; onUpdateView later hands it the presenter's list
        // through setDatas.
        madapter = new XMLanConnectNetAdapter(this, devices_list);
        recyclerAp.setAdapter(madapter);
        btnefresh.setVisibility(View.VISIBLE);
        btnefresh.setOnClickListener(new SearchButtonClickListener(this));
        tvNoFind.setOnClickListener(new NoDeviceClickListener(this));
        madapter.setOnItemClickListener(new LanDeviceItemClickListener(this));
        // The dialog is opened before the search so that the later hindProDialog calls in
        // onUpdateView and onAddDevResult have something to close.
        showProDialog();
        presenter.searchLanDevice();
        isSeacher = true;
        Handler handler = new Handler();
        // new Handler() takes the current thread's looper, so the timeout task runs on the UI
        // thread after 3 seconds even if the search has already answered.
        handler.postDelayed(new SearchTimeoutTask(this), 3000);
    }

    @Override
    public final void onAddDevResult(boolean isSuccess, int errorCode) {
        // The server request is sent only after a successful add with a selected device; on
        // success the dialog is left open here, as only failure closes it in this method.
        if (isSuccess && this.xmDevInfo!=null){
            ApiRequests.addCamera(this,token,userId,
                    xmDevInfo.getDevId(),"XM",deviceType,
                    xmDevInfo.getDevPassword(),"123456","gg123456",
                    xmDevInfo.getDevPassword(),"",
                    xmDevInfo.getDevIp(),mHandler,21,TAG);
        }
        if (!isSuccess) {
            hindProDialog();
        }
    }
    @Override
    public final void onUpdateView() {
        // The old list's contents are cleared before the field is pointed at the presenter's list.
        if (devices_list != null) devices_list.clear();
        isSeacher = false;
        this.devices_list = presenter.getLanDevList();
        // A null list shows a toast, closes the dialog and leaves the adapter's data unchanged.
        if (this.devices_list == null) {
            Toast.makeText(this,FunSDK.TS("No_device"),Toast.LENGTH_SHORT).show();
            hindProDialog();
        } else {
            hindProDialog();
            // If no adapter exists, a fresh layout manager and adapter are built around the new
            // list instead of calling setDatas.
            if (madapter != null) {
                Log.e("daozge", "到这");
                madapter.setDatas(devices_list);
            } else {
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerAp.setLayoutManager(layoutManager);
                madapter = new XMLanConnectNetAdapter(this, devices_list);
                recyclerAp.setAdapter(madapter);
            }
        }
    }
}
