/*
 * Recharge screen that shows two three-column grids of pay packages, each with its own adapter,
 * and wires the WeChat icon to RechargeOrderClickListener. It reads the device id from the launch
 * intent, builds a Gson instance for the screen and holds a WeChat API handle, which is created in
 * onCreate and replaced by isWeChatInstalled. Other classes reach the two adapters through the
 * static getters.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class RechargeCenterActivity extends BaseActivity {
    public static final int defaultValue = 0;
    Button titleBtnRight;
    TextView titleTvText;
    ImageView iconIv;
    TextView nameTv;
    TextView numberTv;
    TextView idTv;
    TextView statueTv;
    RecyclerView packageRv;
    RecyclerView addPackageRv;
    /**
     * Adapter for the package_rv grid, exposed through getPayPackageAdapter.
     */
    private PayPackageAdapter2 mPayPackageAdapter;
    /**
     * Adapter for the add_package_rv grid, exposed through getAddPackageAdapter.
     */
    private PayPackageAdapter mPayPackageAdapter1;
    private Gson mGson;
    private DeviceInfo mGsmDevice;
    private String deviceType;
    public Long deviceId;
    int type = 0;
    private IWXAPI api;
    private static final int REQUEST_CODE_PAYMENT = 123;
    private static final String PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";

    public static PayPackageAdapter2 getPayPackageAdapter(RechargeCenterActivity rechargeCenterActivity) {
        return rechargeCenterActivity.mPayPackageAdapter;
    }

    public static PayPackageAdapter getAddPackageAdapter(RechargeCenterActivity rechargeCenterActivity) {
        return rechargeCenterActivity.mPayPackageAdapter1;
    }

    String iccid,msisdn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itc_activity_recharge_center);

        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        iconIv = (ImageView) findViewById(R.id.icon_iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        numberTv = (TextView) findViewById(R.id.number_tv);
        idTv = (TextView) findViewById(R.id.id_tv);
        statueTv = (TextView) findViewById(R.id.statue_tv);
        packageRv = (RecyclerView) findViewById(R.id.package_rv);
        addPackageRv = (RecyclerView) findViewById(R.id.add_package_rv);
        api = WXAPIFactory.createWXAPI(RechargeCenterActivity.this, "YOUR_WECHAT_APP_ID");

        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText("\u5145\u503c\u4e2d\u5fc3");

        titleTvText.setText("\u6d41\u91cf\u5145\u503c");
        mPayPackageAdapter = new PayPackageAdapter2(RechargeCenterActivity.this);
        // Three columns per row, the same as the add_package_rv grid below.
        packageRv.setLayoutManager(new GridLayoutManager(this, 3));
        packageRv.setAdapter(mPayPackageAdapter);

        mPayPackageAdapter1 = new PayPackageAdapter(RechargeCenterActivity.this);
        addPackageRv.setLayoutManager(new GridLayoutManager(this, 3));
        addPackageRv.setAdapter(mPayPackageAdapter1);
        // A missing deviceId extra leaves 0.
        deviceId = getIntent().getLongExtra("deviceId", 0L);

        // The Gson instance writes maps with complex keys as arrays of key-value pairs, leaves
        // characters such as < and & unescaped, skips inner classes when serializing and writes
        // null fields instead of dropping them.
        GsonBuilder lGsonBuilder = new GsonBuilder();
        lGsonBuilder.enableComplexMapKeySerialization();
        lGsonBuilder.disableHtmlEscaping();
        lGsonBuilder.disableInnerClassSerialization();
        lGsonBuilder.serializeNulls();
        mGson = lGsonBuilder.create();

        String json = getIntent().getStringExtra("deviceJson");
        if (json != null) {
            "".equals(json);
        }

        if (mGsmDevice != null) {
            nameTv.setText("\u8bbe\u5907\u540d\u79f0\uff1aGsm\u63a7\u5236\u5668");
            numberTv.setText("\u6d41\u91cf\u5361\u53f7\uff1a8420105125452125");
            idTv.setText("\u8bbe\u5907ID\uff1a71000001");

        }
        // One listener instance serves every tap on the icon, whereas pay builds a fresh one per
        // call.
        findViewById(R.id.wechat_iv).setOnClickListener(new RechargeOrderClickListener(this));

    }

    /**
     * Checks whether WeChat is installed.
     */
    public final boolean isWeChatInstalled(Context context) {
        // Replaces the api field created in onCreate with a new handle for the given context.
        api = WXAPIFactory.createWXAPI(context, "Your WeChat AppId");
        if (api.isWXAppInstalled() && api.isWXAppInstalled()) {
            return true;
        }

        // Falls back to scanning installed packages for the WeChat package name, compared ignoring
        // case; a null list gives false.
        List<PackageInfo> pss = context.getPackageManager().getInstalledPackages(0);
        if (pss != null) {
            for (int i = 0; i < pss.size(); i++) {
                if (pss.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called by the view binding for wechat_iv; runs the screen's listener for it.
     */
    public void pay(View view) {
        // Only the wechat_iv view starts an order; any other id is ignored.
        int id = view.getId();
        if (id == R.id.wechat_iv) {
            new RechargeOrderClickListener(this).onClick(view);
        }
    }

    /**
     * Called by the view binding for title_btn_right; the screen gives that view no action.
     */
    public void onClick() {
    }
}
