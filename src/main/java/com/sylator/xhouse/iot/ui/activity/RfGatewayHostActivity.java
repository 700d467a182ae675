/*
 * Hosts the screen for one RF gateway device: three title tabs swap a gateway, device-list and
 * info fragment in one container, and a camera button opens the camera bound to that gateway.
 * onCreate reads the device id and type from the launching intent, loads the login token and user
 * id from the "xhouseiot" preferences, builds a Gson instance and shows the gateway tab. Every
 * onResume asks ApiRequests for the bound camera info and hands it mHandler; cameraInfo is
 * assigned only through setCameraInfo. All button clicks go through one listener type into
 * onViewClicked, which switches on the view id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.compat.PermissionRequester;
import app.core.PermissionChecker;
import debuglog.BleCommandIdWriter;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.fragment.RfDeviceListFragment;
import com.sylator.xhouse.iot.ui.fragment.RfGatewayFragment;
import com.sylator.xhouse.iot.ui.fragment.RfInfosFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class RfGatewayHostActivity extends BaseActivity {


    /**
     * Camera button; it is also the anchor view both camera popups are shown against.
     */
    LinearLayout imgBtnCamera;

    // Accessors used by the message handler
    public static SharedPreferences.Editor getEditor(RfGatewayHostActivity activity) {
        return activity.editor;
    }

    public static LinearLayout getImgBtnCamera(RfGatewayHostActivity activity) {
        return activity.imgBtnCamera;
    }

    public static Gson getGson(RfGatewayHostActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getSp(RfGatewayHostActivity activity) {
        return activity.sp;
    }

    /**
     * In this file cameraInfo is assigned only here, so until something calls this, the camera
     * button sees null.
     */
    public static void setCameraInfo(RfGatewayHostActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    TextView tvTitleGateway;
    TextView tvTitleDevice;
    TextView tvTitleInfo;
    LinearLayout layoutTitleTab;
    FrameLayout flContainer;
    /**
     * Each tab click reassigns the manager and starts a fresh transaction, so these two fields
     * only hold the most recent ones.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    /**
     * The three fragments are created lazily and kept, so returning to a tab reuses the same
     * instance instead of building a new one.
     */
    private RfGatewayFragment rfGatewayFragment;
    private RfDeviceListFragment rfDeviceListFragment;
    private RfInfosFragment rfInfosFragment;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Stays null when the stored user id string is empty.
     */
    private Long userId;
    private String token;
    private Gson mGson;
    private String deviceType;
    Long deviceId;
    private CameraInfoVo cameraInfo;
    /**
     * Filled from the same "userId" preference as userId but kept as text; it is passed as the
     * account to the camera popups and the camera detail screen.
     */
    private String accountGwell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_gateway_host);
        tvTitleGateway = findViewById(R.id.tv_title_gateway);
        tvTitleDevice = findViewById(R.id.tv_title_device);
        tvTitleInfo = findViewById(R.id.tv_title_info);
        layoutTitleTab = findViewById(R.id.layout_title_tab);
        flContainer = findViewById(R.id.fl_rf_detail_container);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);

        //传过来的设备ID
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        ViewGroup.LayoutParams layoutParams = layoutTitleTab.getLayoutParams();
        // The tab strip takes 70% of the screen width, truncated to an int; for a 1080 px wide
        // screen that is 756 px.
        layoutParams.width = (int) (width * 0.7);
        layoutTitleTab.setLayoutParams(layoutParams);

        // The click listeners are only attached by the loop at the end of this method, so the
        // gateway tab state and fragment are also set up explicitly further down.
        tvTitleGateway.performClick();

        //获取登录用户Token Gson初始化
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        accountGwell = sp.getString("userId", "");
        // An empty string leaves userId null; a non-numeric stored value would make parseLong
        // throw NumberFormatException here.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps with complex keys are written as arrays of entries, HTML characters are not
        // escaped, inner (non-static nested) classes are skipped and null fields are written; the
        // instance is used below to parse the camera "Content" JSON.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // A disabled tab marks the one currently shown, so a disabled view does not deliver clicks
        // and tapping the active tab again does nothing.
        if (tvTitleGateway.isEnabled()){
            tvTitleGateway.setEnabled(false);
            tvTitleDevice.setEnabled(true);
            tvTitleInfo.setEnabled(true);
        }
        mFragmentManager = getSupportFragmentManager();
        mTransaction = BleCommandIdWriter.beginTransaction(mFragmentManager, mFragmentManager);
        if (rfGatewayFragment == null) {
            rfGatewayFragment = new RfGatewayFragment(deviceType);
        }
        // replace removes whatever fragment is in the container before adding this one.
        mTransaction.replace(R.id.fl_rf_detail_container, rfGatewayFragment);
        mTransaction.commit();

        // Every id listed here must exist in the layout, otherwise findViewById returns null and
        // setOnClickListener throws.
        int[] ids = {R.id.img_btn_back, R.id.rf_host_detail_set,
                R.id.tv_title_gateway, R.id.tv_title_device, R.id.tv_title_info,R.id.ll_btn_camera
        };

        for (int id : ids) {
            findViewById(id).setOnClickListener(new ActivityClickListener(this, 13));
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, before the superclass call, with the current token, userId
        // (possibly null) and deviceId.
        ApiRequests.getDeviceBindCameraInfo(this, mHandler, token, userId, deviceId, 12,
                13, TAG);
        super.onResume();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.rf_host_detail_set:
                Bundle bundle = new Bundle();
                bundle.putString("deviceType", deviceType);
                startActivity(RfDeviceSetActivity.class, bundle);
                break;
            case R.id.tv_title_gateway:
                // Each tab case follows the same pattern: disable the chosen tab, enable the other
                // two, then swap in its cached fragment.
                if (tvTitleGateway.isEnabled()) {
                    tvTitleGateway.setEnabled(false);
                    tvTitleDevice.setEnabled(true);
                    tvTitleInfo.setEnabled(true);
                }
                mFragmentManager = getSupportFragmentManager();
                mTransaction = BleCommandIdWriter.beginTransaction(mFragmentManager, mFragmentManager);
                if (rfGatewayFragment == null) {
                    rfGatewayFragment = new RfGatewayFragment(deviceType);
                }
                mTransaction.replace(R.id.fl_rf_detail_container, rfGatewayFragment);
                mTransaction.commit();
                break;
            case R.id.tv_title_device:
                if (tvTitleDevice.isEnabled()) {
                    tvTitleDevice.setEnabled(false);
                    tvTitleGateway.setEnabled(true);
                    tvTitleInfo.setEnabled(true);
                }
                mFragmentManager = getSupportFragmentManager();
                mTransaction = BleCommandIdWriter.beginTransaction(mFragmentManager, mFragmentManager);
                if (rfDeviceListFragment == null) {
                    rfDeviceListFragment = new RfDeviceListFragment();
                }
                mTransaction.replace(R.id.fl_rf_detail_container, rfDeviceListFragment);
                mTransaction.commit();
                break;
            case R.id.tv_title_info:
                if (tvTitleInfo.isEnabled()) {
                    tvTitleInfo.setEnabled(false);
                    tvTitleDevice.setEnabled(true);
                    tvTitleGateway.setEnabled(true);
                }
                mFragmentManager = getSupportFragmentManager();
                mTransaction = BleCommandIdWriter.beginTransaction(mFragmentManager, mFragmentManager);
                if (rfInfosFragment == null) {
                    rfInfosFragment = new RfInfosFragment();
                }
                mTransaction.replace(R.id.fl_rf_detail_container, rfInfosFragment);
                mTransaction.commit();
                break;

            case R.id.ll_btn_camera:


                // If cameraInfo has not been stored yet, getModel() throws NullPointerException.
                // The catch below logs it and tells the user the camera could not be opened.
                try {

                    // On API 26 and above the camera opens as a popup over this screen; below that
                    // it opens CameraGwDetailActivity instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                        // When the permission is missing, the request and toast fire, but the
                        // preview code below still runs in the same click.
                        if (PermissionChecker.checkSelfPermission(RfGatewayHostActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //没有相机权限
                            PermissionRequester.requestPermissions(RfGatewayHostActivity.this, new String[]{Manifest.permission.CAMERA}, 34);
                            Toast.makeText(RfGatewayHostActivity.this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
                        }
                        //预览
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            // isplay11 flips on each click and is shared by both camera kinds: a
                            // true value builds a new popup and shows it, false tears down the
                            // last one. First click opens, second click closes.
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                popXm = new CameraPreviewPopWindow(RfGatewayHostActivity.this, cameraInfo, accountGwell);
                                popXm.toggleTopPopup(imgBtnCamera);
                            } else {
                                if (popXm != null) {
                                    popXm.destroyPlayer();
                                }

                            }

                        } else {
                            isplay11 = !isplay11;
                            Log.e("isplay11", isplay11 + "");
                            if (isplay11) {
                                Log.e("isplay11", cameraInfo.getDeviceSerial() + "");
                                pop = new CameraPopWindow(RfGatewayHostActivity.this, cameraInfo, accountGwell);
                                pop.togglePopup(imgBtnCamera);
                            } else {
                                if (pop != null) {
                                    pop.dismiss();
                                }
                            }
                        }
                    } else {



                        // Below API 26, cameras of model "XM" get no action at all.
                        if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                            return;
                        }

                        String callID = null;
                        String callPwd = null;


                        // Scans every property; if a key appears more than once, the last match
                        // wins. A missing "DeviceSerial" or "Content" leaves callID or callPwd
                        // null in the intent.
                        if (cameraInfo.getProperties() != null && cameraInfo.getProperties().size() > 0) {

                            for (int s = 0; s < cameraInfo.getProperties().size(); s++) {

                                if (TextUtils.equals(cameraInfo.getProperties().get(s).key, "DeviceSerial")) {
                                    callID = cameraInfo.getProperties().get(s).value;
                                }

                                if (TextUtils.equals(cameraInfo.getProperties().get(s).key, "Content")) {

                                    String content = cameraInfo.getProperties().get(s).value;
                                    if (content != null) {
                                        // The "Content" value is JSON; malformed text makes Gson
                                        // throw, which lands in the catch below.
                                        CameraContentVo cameraContentVo = mGson.fromJson(content, CameraContentVo.class);
                                        if (cameraContentVo != null) {
                                            callPwd = cameraContentVo.getDevicePwd();
                                        }
                                    }


                                }
                            }

                        }


                        Intent intent1 = new Intent(this, CameraGwDetailActivity.class);
                        intent1.putExtra("alias", cameraInfo.getDeviceAlias());
                        intent1.putExtra("account", accountGwell);
                        intent1.putExtra("callID", callID);
                        intent1.putExtra("cameraInfo", cameraInfo);
                        intent1.putExtra("callPwd", callPwd);
                        startActivity(intent1);


                    }


                } catch (Exception e) {
                    Log.e(TAG, "Unable to open camera", e);
                    Toast.makeText(RfGatewayHostActivity.this, "Unable to open the camera, please try again", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Latest popup of each kind; kept so the next toggle click can close it.
     */
    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    boolean isplay11;

    /**
     * Created during construction with this activity; it is the handler passed to the camera info
     * request in onResume.
     */
    private Handler mHandler = new RfGatewayHostHandler(this);


}
