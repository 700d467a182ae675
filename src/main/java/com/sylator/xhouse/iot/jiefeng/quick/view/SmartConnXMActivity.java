/*
 * First step of quick Wi-Fi device setup: the activity shows the phone's current SSID, pre-fills a
 * password saved for that SSID, checks both fields, and then starts AddXMCamera3Activity with the
 * device type, password and SSID. DevQuickConnectPresenter is built in onCreate with this activity
 * as its view, and it supplies the SSID that onUpdateView reads. SharedPreferences "xhouseiot"
 * holds the login values and the saved Wi-Fi passwords. The currentPage value chooses between two
 * layouts, and both back paths use it to decide whether to finish the activity or return to the
 * SSID layout.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.jiefeng.AddXMCamera3Activity;
import com.sylator.xhouse.iot.jiefeng.quick.listener.DevQuickConnectContract;
import com.sylator.xhouse.iot.jiefeng.quick.presenter.DevQuickConnectPresenter;
import com.sylator.xhouse.iot.ui.activity.WebViewActivity;
import com.manager.db.XMDevInfo;
import androidx.core.content.ContextCompat;
import app.constants.AppConstants;
import app.compat.PermissionRequester;

/**
 * wifi快速连接设备第一步操作
 */
public class SmartConnXMActivity extends BaseActivity implements DevQuickConnectContract.IDevQuickConnectView, View.OnClickListener {
    /**
     * Created in onCreate, so onUpdateView, which calls getCurSSID on it, must not run before
     * onCreate.
     */
    DevQuickConnectPresenter mDevQuickConnectPresenter;
    /**
     * Assigned only in onUpdateView; until then it stays null, and the next button treats that as
     * no Wi-Fi connection.
     */
    private String wifiSSID;

    private EditText edtWifiPassword;
    private ImageButton imgBtnClear;
    private String wifiPwd;
    private Button btnNext;
    private CheckBox checkboxPswOpt;
    private String token;
    private long userId;
    private TextView tvSsid;

    String deviceType;
    boolean isWifiEncrypt;
    String intent_type;
    int mLocalIp;
    int type;
    String visitorUserPwd;
    String deviceId;

    boolean isSuccess;

    boolean is5GWifi;
    private LinearLayout layoutDudu, layoutSsid;

    public static final int DEFAULT_FLAG = 0;
    private SharedPreferences sp;
    private Handler mHandler = new SmartConnXMHandler(this);

    private SharedPreferences.Editor edt;
    /**
     * Page 1 is the SSID/password layout; any other value means the dudu layout is showing, and
     * back returns to page 1 instead of finishing.
     */
    private Integer currentPage = 1;

    /** Gives the password-visibility listener access to the password field. */
    public static EditText getPasswordEdit(SmartConnXMActivity activity) {
        return activity.edtWifiPassword;
    }

    @Override
    public final void onUpdateView() {
        // The SSID comes from the presenter; when it is empty the label and the password field are
        // left unchanged.
        wifiSSID = mDevQuickConnectPresenter.getCurSSID();
        if (!TextUtils.isEmpty(wifiSSID)) {
            tvSsid.setText(wifiSSID);
            if (!TextUtils.isEmpty(wifiSSID) && !"".equals(wifiSSID)) {
                // The saved password is looked up per SSID in the "xhouseiot" preferences, and an
                // empty result leaves whatever the user typed in place.
                String password = NetworkUtil.getPassword(sp, wifiSSID);
                if (!TextUtils.isEmpty(password) && !"".equals(password)) {
                    edtWifiPassword.setText(password);
                }
            }
        }
    }

    @Override
    public final void onAddDevResult(XMDevInfo xmDevInfo) {
    }

    @Override
    public final void onAddDevResultError(int code) {

    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onBackPressed() {
        // The superclass handling runs first, and then the page check decides between finishing
        // the top activity and switching the layouts back.
        super.onBackPressed();
        if(currentPage==1)
            ActivityStackManager.getInstance().finishTopActivity();
        else {
            currentPage=1;
            layoutDudu.setVisibility(View.GONE);
            layoutSsid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_btn_clear) {
            edtWifiPassword.setText("");
        } else if (view.getId() == R.id.layout_helps) {
            Bundle bundle = new Bundle();
            bundle.putString("web_title", getString(R.string.add_wifi_txt_2_4gwifi));
            // Language type 2 selects the "-zh" help page and every other value selects "-en";
            // both URLs are built on AppConstants.currentHttpIP.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-zh.html");
            } else {
                bundle.putString("web_url", AppConstants.currentHttpIP + "jujiang/how-to-check-wifi-frequency-en.html");
            }
            Intent intent = new Intent(SmartConnXMActivity.this, WebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_next) {
            // Both checks must pass before moving on. The password is taken as typed, and an
            // empty one is refused, so a network with no password cannot go past this step.
            if(null==wifiSSID || "".equals(wifiSSID)){
                showToastShort(getString(R.string.smart_connfirst_txt_pls_connect_wifi));
                return;
            }
            // The field is read at click time, so edits made after the saved password was filled
            // in are what get sent.
            wifiPwd = edtWifiPassword.getText().toString();
            if(null==wifiPwd || "".equals(wifiPwd)){
                showToastShort(getString(R.string.login_txt_hint_input_password));
                return;
            }
            // The next step receives exactly these three extras; deviceType is passed on unchanged
            // from the launching intent and may be null.
            Intent intent=new Intent(this,AddXMCamera3Activity.class);
            intent.putExtra("deviceType",deviceType);
            intent.putExtra("pwd",wifiPwd);
            intent.putExtra("ssid",wifiSSID);
            startActivity(intent);
        }else if(view.getId()==R.id.title_btn_back){
            if(currentPage==1)
                ActivityStackManager.getInstance().finishTopActivity();
            else {
                currentPage=1;
                layoutDudu.setVisibility(View.GONE);
                layoutSsid.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartxm_conn_first);
        tvSsid = findViewById(R.id.tv_ssid);
        edtWifiPassword = findViewById(R.id.edt_wifi_password);
        imgBtnClear = findViewById(R.id.img_btn_clear);
        checkboxPswOpt = findViewById(R.id.checkbox_psw_opt);
        btnNext = findViewById(R.id.btn_next);
        layoutSsid=findViewById(R.id.layout_ssid);
        layoutDudu=findViewById(R.id.layout_dudu);
        /** * 获取上一个界面的切换类型 */
        deviceType = getIntent().getStringExtra("deviceType");

        intent_type = getIntent().getStringExtra("intent_type");
        visitorUserPwd = getIntent().getStringExtra("visitorUserPwd");
        deviceId = getIntent().getStringExtra("deviceId");
        imgBtnClear.setOnClickListener(this);
        findViewById(R.id.layout_helps).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.tv_no_dudu).setOnClickListener(this);
        findViewById(R.id.btn_listen_dudu).setOnClickListener(this);
        btnNext.setOnClickListener(this);
        mDevQuickConnectPresenter = new DevQuickConnectPresenter(this);
        // The same private preferences serve the login values read below and the per-SSID password
        // lookup in onUpdateView.
        sp=getSharedPreferences("xhouseiot", Context.MODE_PRIVATE); //私有数据
        edt = sp.edit();//获取编辑器
        // The id is stored as a string and parsed only when non-empty; otherwise userId keeps its
        // default 0, and a non-numeric value would make Long.parseLong throw.
        String id=sp.getString("userId","");
        token=sp.getString("token","");
        if (!TextUtils.isEmpty(id)) {
            userId = Long.parseLong(id);
        }
        // The presenter is told only when the GPS provider is on; nothing is called when it is
        // off.
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if(alm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            mDevQuickConnectPresenter.onGpsEnabled();
        }
        // The flag becomes true if any single location permission is missing, and then the whole
        // list is passed to the request with request code 1.
        boolean flag = false;
        for (int i = 0; i < AppConstants.permissionsLocation.length; i++) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                    AppConstants.permissionsLocation[i]) != PackageManager.PERMISSION_GRANTED) {
                flag = true;
            }
        }
        if (flag) {
            PermissionRequester.requestPermissionsFiltered(SmartConnXMActivity.this, AppConstants.permissionsLocation, 1);
        }
        setBarTitle(getString(R.string.quick_connect_xm));

        // The listener reaches the password field through getPasswordEdit to switch its visibility
        // when the box is toggled.
        checkboxPswOpt.setOnCheckedChangeListener(new SmartConnPasswordVisibilityListener(this));
    }

    @Override
    public final void onDestroy() {
        // EmptyRunnable is given this activity and started on a new thread before the superclass
        // teardown runs.
        new Thread(new EmptyRunnable(this)).start();
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // hindProDialog is called after the superclass onStop, every time the activity stops.
        hindProDialog();
    }
}
